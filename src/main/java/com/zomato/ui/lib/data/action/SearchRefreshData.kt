package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Payload of a refresh of the search page, with the postback params the refetch sends. */
open class SearchRefreshData(
    @Expose @SerializedName("postback_params") var postbackParams: String? = null,
) : ActionData, Serializable
