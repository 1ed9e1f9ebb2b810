package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/** The restaurant's info shown in the cart. */
open class CartResInfoData : Serializable
