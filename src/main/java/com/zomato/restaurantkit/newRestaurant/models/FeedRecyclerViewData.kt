package com.zomato.restaurantkit.newRestaurant.models

import java.io.Serializable

/** One row of a restaurant's feed, handed back when the row is tapped. */
open class FeedRecyclerViewData : Serializable
