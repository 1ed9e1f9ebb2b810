package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A dialog of the cart's server data: its text, its buttons, and the action the positive one runs. */
class CartDialogData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("positive_button_text") val positiveButtonText: String? = null,
    @SerializedName("negative_button_text") val negativeButtonText: String? = null,
    @SerializedName("positive_action") val positiveAction: ActionItemData? = null,
) : Serializable
