package com.zomato.ui.atomiclib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A checkbox from the server: its id, label, state and the action a change runs. */
data class ZCheckboxData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("is_checked") var isChecked: Boolean? = null,
    @Expose @SerializedName("is_disabled") val isDisabled: Boolean? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable
