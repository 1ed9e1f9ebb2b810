package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A blocker on a page: its type and the action it runs. */
open class BlockerData(
    @Expose @SerializedName("type") var type: BlockerType? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
) : Serializable
