package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The dialog the cart shows when its chosen payment method can't pay for this order: the positive
 * button runs its action (such as changing the method), the negative one keeps the cart as it is.
 */
class CartPaymentMethodNotApplicableDialogData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("positive_button_text") val positiveButtonText: String? = null,
    @SerializedName("negative_button_text") val negativeButtonText: String? = null,
    @SerializedName("positive_action") val positiveAction: ActionItemData? = null,
) : Serializable
