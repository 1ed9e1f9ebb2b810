package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName

/** How a chat API call ended. */
enum class ChatCoreApiStatus {
    @SerializedName("success") SUCCESS,
    @SerializedName("failed") FAILED,
}
