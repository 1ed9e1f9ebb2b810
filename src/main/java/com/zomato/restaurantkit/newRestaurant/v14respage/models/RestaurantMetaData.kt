package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

/** The restaurant's name and header subtitle that the menu page shows in its header. */
data class RestaurantMetaData(
    val name: String? = null,
    val headerSubtitle: String? = null,
    val resId: Int = 0
) : Serializable {
    val resName: String? get() = name
}
