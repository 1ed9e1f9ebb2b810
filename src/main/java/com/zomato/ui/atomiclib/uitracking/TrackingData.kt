package com.zomato.ui.atomiclib.uitracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One tracking event the server attaches to data: its type ("tap", "impression", ...) and payload. */
data class TrackingData(
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("event_name") var eventName: String? = null,
    @Expose @SerializedName("payload") var payload: Map<String, Any?>? = null,
) : Serializable
