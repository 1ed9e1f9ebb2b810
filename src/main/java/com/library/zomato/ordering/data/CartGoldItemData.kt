package com.library.zomato.ordering.data

import java.io.Serializable

/** The cart's gold item row. */
open class CartGoldItemData : Serializable
