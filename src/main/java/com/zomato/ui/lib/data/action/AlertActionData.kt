package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A native alert dialog: title, message and the positive and negative buttons. */
open class AlertActionData(
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("message") var message: String? = null,
    @Expose @SerializedName("positive_action") var postivedialogActionItem: ButtonData? = null,
    @Expose @SerializedName("negative_action") var negativedialogActionItem: ButtonData? = null,
) : ActionData, Serializable
