package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A live-tracking message of an order that comes over MQTT: the order it is about and whether the page should load again. */
data class MqttCrystalTrackingMessagePayload(
    @Expose
    @SerializedName("order_id")
    val orderId: String? = null,

    @Expose
    @SerializedName("should_refresh")
    val shouldRefresh: Boolean? = null,
) : Serializable
