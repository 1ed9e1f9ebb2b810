package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart's row of a promo that could not be applied: its message, and the state it is in (tells what a tap does). */
class CartPromoErrorData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("state") val state: String? = null,
) : UniversalRvData, Serializable
