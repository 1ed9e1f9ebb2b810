package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A special menu of a restaurant: its text, type, the dates it runs between and its pages. */
class ZSpecialMenu : Serializable {
    @SerializedName("text") @Expose
    var text: String? = null
    @SerializedName("type") @Expose
    var type: String? = null
    @SerializedName("friendly_start_date") @Expose
    var friendlyStartDate: String? = null
    @SerializedName("friendly_end_date") @Expose
    var friendlyEndDate: String? = null
    @SerializedName("menu_pages") @Expose
    var menuPages: List<RestaurantMenu>? = null
}
