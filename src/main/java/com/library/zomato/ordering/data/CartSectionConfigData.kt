package com.library.zomato.ordering.data

import java.io.Serializable

/** The configuration of one section of the cart. */
open class CartSectionConfigData : Serializable
