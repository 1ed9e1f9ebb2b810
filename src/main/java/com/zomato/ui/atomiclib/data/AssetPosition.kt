package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An asset of a game snippet's strip; a tap on it runs [clickAction]. */
class AssetPosition(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable
