package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** The action that opens the delight flow (a reward shown over the cart) for [resId]'s cart. */
class OpenDelightFlowActionData(
    @Expose @SerializedName("res_id") val resId: String? = null,
    @Expose @SerializedName("url") val url: String? = null,
) : ActionData, Serializable
