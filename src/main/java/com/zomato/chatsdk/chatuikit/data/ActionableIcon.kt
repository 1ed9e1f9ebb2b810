package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An icon of a chat header that carries an action. */
class ActionableIcon(
    @Expose @SerializedName("icon") val iconData: IconData? = null,
    @Expose @SerializedName("click_action") val action: ActionItemData? = null,
) : Serializable
