package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to placing an order: the order's id and tracking id, or why it failed. */
class MakeOnlineOrderResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("order_id") private val orderId: String? = null,
    @SerializedName("track_id") private val trackId: String? = null,
) : Serializable {
    fun getOrderID(): String? = orderId

    fun getTrackId(): String? = trackId
}
