package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A "dismiss" action's data: the action run once the page is gone. */
open class DismissActionData(
    @Expose @SerializedName("success_action") var successAction: ActionItemData? = null,
) : ActionData, Serializable
