package com.zomato.chatsdk.chatcorekit.init

import com.google.gson.annotations.SerializedName

/** The chat session's access token and the seconds it stays valid. */
class ChatSdkFetchTokenData(
    @SerializedName("token") val token: String? = null,
    @SerializedName("expires_in") val expiresIn: Long? = null,
)
