package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart's credits row: its text, and the popup a tap on it opens (none: the tap does nothing). */
class CartCreditsData(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("popup") var popupObject: Any? = null,
) : UniversalRvData, Serializable
