package com.zomato.ui.atomiclib.utils.rv.helper

import androidx.recyclerview.widget.RecyclerView

/** Scrolls a list back to its first row. */
object ScrollHelper {

    /** Does nothing without a list or with no rows in [adapter]. */
    @JvmStatic
    fun scrollToTop(recyclerView: RecyclerView?, adapter: RecyclerView.Adapter<*>?) {
        if (recyclerView == null || (adapter?.itemCount ?: 0) == 0) return
        recyclerView.scrollToPosition(0)
    }
}
