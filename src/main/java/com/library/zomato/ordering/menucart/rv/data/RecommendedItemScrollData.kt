package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.ForCardType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A change of the recommendation rows under a menu item: [isInsert] adds [items] after [position]
 * (else [count] rows there are removed); [bringToLeft] scrolls the rail back to its start.
 */
class RecommendedItemScrollData(
    val isInsert: Boolean,
    val position: Int,
    val items: List<UniversalRvData>?,
    val bringToLeft: Boolean,
    val cardType: ForCardType,
    val count: Int = items?.size ?: 0,
)
