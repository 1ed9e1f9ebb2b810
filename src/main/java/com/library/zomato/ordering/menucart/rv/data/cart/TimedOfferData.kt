package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An offer of the cart that holds only until [endTime] (ms since the epoch). */
class TimedOfferData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("end_time") val endTime: Long? = null,
) : Serializable
