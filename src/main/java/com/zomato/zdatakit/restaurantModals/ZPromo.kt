package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A promotion that a restaurant runs: its type and the dates it runs between. */
class ZPromo : Serializable {
    @SerializedName("type") @Expose
    var type: String? = null
    @SerializedName("friendly_start_date") @Expose
    var friendlyStartDate: String? = null
    @SerializedName("friendly_end_date") @Expose
    var friendlyEndDate: String? = null
}
