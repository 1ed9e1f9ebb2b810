package com.library.zomato.ordering.menucart.rv.data.cart

import java.io.Serializable

/** One saving of the cart (the promo applied). */
open class SavingsDataItem : Serializable
