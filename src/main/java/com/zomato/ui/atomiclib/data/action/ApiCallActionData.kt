package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An action that calls the server: its url, form parameters or body, and what follows on success or failure. */
data class ApiCallActionData(
    @Expose @SerializedName("url") var url: String? = null,
    @Expose @SerializedName("post_params") var postParams: String? = null,
    @Expose @SerializedName("post_body") var postBody: String? = null,
    @Expose @SerializedName("success_action") var successAction: ActionItemData? = null,
    @Expose @SerializedName("failure_action") var failureAction: ActionItemData? = null,
    @Expose @SerializedName("additional_post_params") var additionalPostParams: String? = null,
    @Expose @SerializedName("custom_data") var customData: Any? = null,
) : ActionData, Serializable {
    /** Told how the call ended; set by the screen that sends it, never read from JSON. */
    @Transient @set:JvmName("putCompletionListener") var completionListener: ActionCompletionListener? = null

    fun setCompletionListener(listener: ActionCompletionListener?) {
        completionListener = listener
    }
}
