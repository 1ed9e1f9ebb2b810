package com.zomato.ui.atomiclib.utils

/** Watches a list's scroll and tells its [listener] when the end comes near; [reset] starts over. */
interface LoadMoreHelper {
    var listener: Listener?

    fun reset()

    /** Told when the list nears its end. */
    fun interface Listener {
        fun onLoadMore()
    }
}
