package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An event at the restaurant, as the restaurant page lists it: its title, image and action. */
class RestaurantEventItemData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable

/** A row of the restaurant page's events list. */
class RestaurantEventItemRendererData(
    private val restaurantEventItemData: RestaurantEventItemData? = null
) : UniversalRvData {
    fun getRestaurantEventItemData(): RestaurantEventItemData? = restaurantEventItemData
}
