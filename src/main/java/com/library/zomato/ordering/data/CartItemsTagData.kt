package com.library.zomato.ordering.data

import java.io.Serializable

/** The tag shown on the cart's items. */
open class CartItemsTagData : Serializable
