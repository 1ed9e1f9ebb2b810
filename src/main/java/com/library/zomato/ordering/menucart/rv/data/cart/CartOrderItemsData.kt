package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart's block of ordered items: its title, the items' rows, and whether the block is open. */
class CartOrderItemsData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("items") val items: List<CartOrderItemData>? = null,
    @Expose @SerializedName("expanded") var expanded: Boolean = false,
) : UniversalRvData, Serializable
