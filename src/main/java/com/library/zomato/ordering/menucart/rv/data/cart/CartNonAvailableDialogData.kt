package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The dialog the cart shows when items in it are no longer available: the positive button takes
 * them out of the cart, the negative one keeps them.
 */
class CartNonAvailableDialogData(
    @SerializedName("res_id") val resId: Int = 0,
    @SerializedName("code") val code: String? = null,
    @SerializedName("items") val itemsNotAvailable: ArrayList<String>? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("positive_button_text") val positiveButtonText: String? = null,
    @SerializedName("negative_button_text") val negativeButtonText: String? = null,
) : Serializable
