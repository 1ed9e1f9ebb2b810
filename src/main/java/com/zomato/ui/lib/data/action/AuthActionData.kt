package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** Payload of an action that needs a logged-in user: [successAction] runs once the user is logged in. */
open class AuthActionData(
    @Expose @SerializedName("success_action") var successAction: ActionItemData? = null,
) : ActionData, Serializable
