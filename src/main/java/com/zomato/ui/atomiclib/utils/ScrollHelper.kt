package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.RecyclerView

/** Drives a list's scrolling for its page; [pause] stops a scroll under way. */
class ScrollHelper(private val recyclerView: RecyclerView?) {

    fun pause() {
        recyclerView?.stopScroll()
    }
}
