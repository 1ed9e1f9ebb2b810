package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Payload of an action that opens photo upload for a restaurant. */
open class RestaurantAddPhotoData(
    @Expose @SerializedName("res_id") var restaurantId: Int? = null,
    @Expose @SerializedName("res_name") var restaurantName: String? = null,
) : ActionData, Serializable
