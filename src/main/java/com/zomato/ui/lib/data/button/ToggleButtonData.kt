package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An on/off button (bookmark, favourite): its id, state and the action sent on toggle. */
open class ToggleButtonData(
    @Expose @SerializedName("id") var uniqueId: String? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
) : Serializable
