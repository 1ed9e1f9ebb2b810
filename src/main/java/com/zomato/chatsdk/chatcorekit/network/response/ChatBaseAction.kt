package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An action the chat server attaches to a message or banner: its type and its payload. */
open class ChatBaseAction(
    @SerializedName("type") val type: String? = null,
    @SerializedName("data") val data: Map<String, Any?>? = null,
) : Serializable
