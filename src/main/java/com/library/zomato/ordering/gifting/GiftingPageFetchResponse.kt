package com.library.zomato.ordering.gifting

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The gifting page as fetched: its bottom button, and the params to send back when that button has no action. */
class GiftingPageFetchResponse(
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
) : Serializable
