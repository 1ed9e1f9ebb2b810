package com.library.zomato.ordering.utils

import androidx.recyclerview.widget.RecyclerView

/** Remembers which way the list last scrolled: down when content moved up (dy > 0). */
class ScrollDirectionListener : RecyclerView.OnScrollListener() {
    var isScrollingDown: Boolean = false
        private set

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy != 0) isScrollingDown = dy > 0
    }
}
