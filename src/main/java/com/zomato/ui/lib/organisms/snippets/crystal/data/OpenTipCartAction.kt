package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Payload of the action that opens the rider-tip cart; [defaultTipFlag] tells whether a default tip is preselected. */
open class OpenTipCartAction(
    @Expose @SerializedName("default_tip_flag") val defaultTipFlag: Boolean? = null
) : ActionData, Serializable
