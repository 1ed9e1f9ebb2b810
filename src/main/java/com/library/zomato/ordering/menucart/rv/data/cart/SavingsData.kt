package com.library.zomato.ordering.menucart.rv.data.cart

import java.io.Serializable

/** What the cart saves the user. */
open class SavingsData : Serializable
