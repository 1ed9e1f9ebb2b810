package com.library.zomato.ordering.order.history.recyclerview.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A past order's card in the order history: the order's tab id, which opens it. */
class OrderItemCardData(
    @Expose @SerializedName("tab_id") var tabId: String? = null,
) : UniversalRvData, Serializable
