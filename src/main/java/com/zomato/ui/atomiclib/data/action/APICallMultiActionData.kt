package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An API call to [url] with [postBody]; [type] tells the caller what to do with its answer. */
data class APICallMultiActionData(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("post_body") val postBody: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
) : ActionData, Serializable
