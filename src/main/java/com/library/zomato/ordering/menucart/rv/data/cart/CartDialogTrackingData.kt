package com.library.zomato.ordering.menucart.rv.data.cart

/** An event of a dialog or sticky snippet of the cart: its name and up to two values. */
class CartDialogTrackingData(
    val eventName: String,
    val value: String? = null,
    val extra: String? = null,
)
