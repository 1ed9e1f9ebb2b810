package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** An action meant for the open tracking page itself; it reaches the page as a [CrystalActionEvent]. */
data class CrystalActionData(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
) : ActionData, Serializable
