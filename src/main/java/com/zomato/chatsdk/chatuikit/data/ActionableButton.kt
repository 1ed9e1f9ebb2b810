package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A button of a chat screen and the action it fires. */
data class ActionableButton(
    @SerializedName("text") val text: TextData? = null,
    @SerializedName("action") val action: ActionItemData? = null,
) : Serializable
