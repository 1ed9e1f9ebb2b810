package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/** The menu's checkout button: how many items the cart holds and what they cost; it shows once the cart holds any. */
open class MenuCheckoutButtonData(
    val count: Int = 0,
    val subtotal: Double = 0.0,
    /** The line under the count (e.g. what is left for an offer). */
    val extraText: String? = null,
    /** The price after discounts, and before them (struck through) when they differ. */
    val discountPrice: Double? = null,
    val unitPrice: Double? = null,
    /** Whether taxes are added on top, and the footer that says so. */
    val taxes: Boolean? = null,
    val taxDisplayableText: String? = null,
    /** Whether the button shows a message, and the message when the cart qualifies. */
    val message: Boolean? = null,
    val positiveMessage: String? = null,
    val enabled: Boolean = true,
) : Serializable {
    val show: Boolean get() = count > 0
}
