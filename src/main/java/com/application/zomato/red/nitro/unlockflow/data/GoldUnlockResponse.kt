package com.application.zomato.red.nitro.unlockflow.data

import com.google.gson.annotations.SerializedName

/** The server's answer to an unlock: its status, a message, and the code shown at the restaurant. */
class GoldUnlockResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("unlock_code") val unlockCode: String? = null,
)
