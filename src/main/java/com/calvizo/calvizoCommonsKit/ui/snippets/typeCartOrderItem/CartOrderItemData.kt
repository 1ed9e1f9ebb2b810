package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One item of a quick-commerce order or cart: its title, a line under it and what a tap does. */
data class CartOrderItemData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable
