package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Payload of a "show_toast" action: the message. */
open class ToastActionData(
    @Expose @SerializedName("text") var text: String? = null,
) : ActionData, Serializable
