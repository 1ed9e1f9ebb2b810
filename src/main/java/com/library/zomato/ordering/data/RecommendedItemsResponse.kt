package com.library.zomato.ordering.data

import java.io.Serializable

/** The server's recommended items for a menu. */
open class RecommendedItemsResponse : Serializable
