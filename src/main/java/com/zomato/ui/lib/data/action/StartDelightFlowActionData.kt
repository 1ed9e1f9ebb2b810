package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** Payload of an action that starts the delight flow: the button whose action begins it. */
open class StartDelightFlowActionData(
    @Expose @SerializedName("button") var button: ButtonData? = null,
) : ActionData, Serializable
