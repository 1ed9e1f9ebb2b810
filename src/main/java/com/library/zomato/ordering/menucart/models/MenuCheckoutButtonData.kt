package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/** The menu's checkout button: how many items the cart holds and what they cost; it shows once the cart holds any. */
open class MenuCheckoutButtonData(val count: Int = 0, val subtotal: Double = 0.0) : Serializable {
    val show: Boolean get() = count > 0
}
