package com.library.zomato.ordering.data

import java.io.Serializable

/** How the cart shows its items. */
open class CartItemDisplayConfigData : Serializable
