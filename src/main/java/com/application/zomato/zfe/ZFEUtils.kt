package com.application.zomato.zfe

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData

/** The adapter position of the first horizontal rail and the rail itself, or (null, null) when none is shown. */
fun findHorizontalRailPosition(adapter: UniversalAdapter?): Pair<Int?, HorizontalRvData?> {
    val items = adapter?.items ?: return Pair(null, null)
    val index = items.indexOfFirst { it is HorizontalRvData }
    return if (index == -1) Pair(null, null) else Pair(index, items[index] as HorizontalRvData)
}
