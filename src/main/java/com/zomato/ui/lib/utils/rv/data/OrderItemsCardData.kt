package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A card listing an order's items: the rows it shows, in order. */
class OrderItemsCardData(
    val items: List<UniversalRvData>? = null,
) : UniversalRvData, Serializable
