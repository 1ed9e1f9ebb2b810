package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** An api call a tracking snippet makes: its query params (url-encoded), post body (json) and postback params. */
data class CrystalActionApiData(
    @Expose @SerializedName("get_params") val getParams: String? = null,
    @Expose @SerializedName("post_body") val postBody: String? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
) : ActionData, Serializable
