package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The block at the end of a restaurant card, with the action its tap runs. */
class ZTrailingBlockData(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable
