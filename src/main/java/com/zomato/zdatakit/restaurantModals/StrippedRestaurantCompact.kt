package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A restaurant reduced to what a rating needs: its id. */
class StrippedRestaurantCompact : Serializable {
    @SerializedName("id")
    private var id: Int = 0

    fun getResId(): Int = id

    fun setResId(resId: Int) {
        id = resId
    }
}
