package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Payload of a "call" action: the phone number to dial. */
open class CallAction(
    @Expose @SerializedName("number") var number: String? = null,
) : ActionData, Serializable
