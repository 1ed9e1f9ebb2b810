package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Payload of an action that opens the cart for tipping the rider. */
open class OpenTipCartAction(
    @Expose @SerializedName("tip_amount") var tipAmount: Double? = null,
) : ActionData, Serializable
