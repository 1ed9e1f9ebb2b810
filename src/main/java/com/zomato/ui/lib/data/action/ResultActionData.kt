package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** Payload of an action that opens the app's settings page; [positiveAction] runs once it is open. */
open class ResultActionData(
    @Expose @SerializedName("positive_action") var positiveAction: ActionItemData? = null,
) : ActionData, Serializable
