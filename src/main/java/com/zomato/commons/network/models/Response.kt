package com.zomato.commons.network.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's plain answer: its status ("success" or "failed") and message. */
open class Response(
    @Expose @SerializedName("status") var status: String? = null,
    @Expose @SerializedName("message") var message: String? = null,
) : Serializable
