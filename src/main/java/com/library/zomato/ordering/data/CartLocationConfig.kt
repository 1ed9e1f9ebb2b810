package com.library.zomato.ordering.data

import java.io.Serializable

/** How the cart shows its delivery location. */
open class CartLocationConfig : Serializable
