package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A topic to listen on for updates, and its quality of service. */
data class PubsubInfo(
    @SerializedName("topic") val topic: String? = null,
    @SerializedName("qos") val qos: String? = null,
) : Serializable
