package com.library.zomato.ordering.data

import java.io.Serializable

/** The header above the cart's items. */
open class CartItemsHeaderData : Serializable
