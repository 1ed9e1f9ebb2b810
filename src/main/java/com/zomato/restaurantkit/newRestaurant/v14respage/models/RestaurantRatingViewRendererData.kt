package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A restaurant's ratings (one per kind, such as dining and delivery) as one list item, with its margins. */
class RestaurantRatingViewRendererData(
    val ratings: List<*>,
    val layoutConfigData: LayoutConfigData? = null,
) : UniversalRvData
