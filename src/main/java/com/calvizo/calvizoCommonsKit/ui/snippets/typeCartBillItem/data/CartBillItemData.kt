package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A bill line of the cart: its title and value, and the tooltip its info icon opens. */
class CartBillItemData(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("value") var value: TextData? = null,
    @Expose @SerializedName("tooltip") var tooltip: TextData? = null,
) : UniversalRvData, Serializable
