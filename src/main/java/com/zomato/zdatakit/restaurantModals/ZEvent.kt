package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An event that a restaurant holds: its title and when it runs, as the server words it. */
class ZEvent : Serializable {
    @SerializedName("title") @Expose
    var title: String? = null
    @SerializedName("friendly_timing") @Expose
    var friendlyTiming: String? = null
}
