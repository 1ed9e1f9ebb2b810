package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One of a restaurant page's core features; its tap opens [deeplink]. */
class RestaurantCoreFeatureItemData(
    @Expose @SerializedName("deeplink") val deeplink: String? = null,
) : Serializable
