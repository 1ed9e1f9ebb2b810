package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The user's details shown in the cart; a tap on them runs [clickAction]. */
open class CartUserInfoData(
    @Expose @SerializedName("click_action") @get:JvmName("clickActionValue") var clickAction: ActionItemData? = null,
) : Serializable {
    fun getClickAction(): ActionItemData? = clickAction

    /** The button on the row's right (change who the order is for). */
    @Expose @SerializedName("right_button") var rightButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null
}
