package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Payload of a "copy_to_clipboard" action: the text to copy. */
open class CopyToClipboardData(
    @Expose @SerializedName("text") var text: String? = null,
) : ActionData, Serializable
