package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The server's answer to cancelling (or refunding) a membership: what the app does next. */
class CancelMembershipRespone(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("action_data") val actionData: ActionItemData? = null,
) : Serializable
