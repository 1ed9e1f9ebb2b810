package com.zomato.library.locations.search.ui

import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.android.zcommons.recyclerview.RecyclerItemData

/** One state of the search list: its rows, and whether the list goes back to its top. */
data class SearchResultsData(
    val items: List<RecyclerItem> = emptyList(),
    val scrollToTop: Boolean = false,
) : RecyclerItemData {
    override fun getType(): Int = -1
}
