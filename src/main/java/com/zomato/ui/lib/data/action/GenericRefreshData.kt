package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Payload of a "refresh" action: the postback params the refetch sends. */
open class GenericRefreshData(
    @Expose @SerializedName("postback_params") var postbackParams: String? = null,
) : ActionData, Serializable
