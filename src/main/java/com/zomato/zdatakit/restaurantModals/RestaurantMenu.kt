package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One page of a restaurant's menu: the image it is shown as. */
class RestaurantMenu : Serializable {
    @SerializedName("url") @Expose
    var url: String? = null
}
