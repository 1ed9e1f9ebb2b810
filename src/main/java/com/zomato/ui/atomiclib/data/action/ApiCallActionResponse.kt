package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to an [ApiCallActionData] call: its status, message and the actions that follow. */
data class ApiCallActionResponse(
    @Expose @SerializedName("status") var status: String? = null,
    @Expose @SerializedName("message") var message: String? = null,
    @Expose @SerializedName("action_list") var actionList: List<ActionItemData>? = null,
) : Serializable
