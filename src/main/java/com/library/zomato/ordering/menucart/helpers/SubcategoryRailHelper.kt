package com.library.zomato.ordering.menucart.helpers

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The menu's subcategory rail: [railAdapter] holds its items; a newly selected item is scrolled into view. */
class SubcategoryRailHelper(val rail: RecyclerView, val railAdapter: UniversalAdapter) {

    /** Brings the item at [index] into view, smoothly when [smoothScroll]. */
    fun onRailItemSelected(index: Int, smoothScroll: Boolean) {
        if (smoothScroll) rail.smoothScrollToPosition(index) else rail.scrollToPosition(index)
    }
}
