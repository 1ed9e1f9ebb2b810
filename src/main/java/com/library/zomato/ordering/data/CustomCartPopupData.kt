package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A popup of the cart's server data: its text, its button and the action the button runs. */
class CustomCartPopupData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("button_text") val buttonText: String? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable
