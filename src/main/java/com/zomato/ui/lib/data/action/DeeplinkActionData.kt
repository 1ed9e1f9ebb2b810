package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Payload of a "deeplink" click action: the deeplink url and the postback params to send back. */
open class DeeplinkActionData(
    @Expose @SerializedName("url") var url: String? = null,
    @Expose @SerializedName("postback_params") var postbackParams: String? = null,
) : ActionData, Serializable {
    /** With a request code the deeplink opens for a result under it. */
    @Expose @SerializedName("request_code") var requestCode: Long? = null
}
