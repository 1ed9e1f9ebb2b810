package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A [LoadMoreHelper] on [recyclerView]: once the last visible row is within [threshold] rows of
 * the end, tells the listener once, until [reset].
 */
open class RecyclerViewHelper @JvmOverloads constructor(
    private val recyclerView: RecyclerView,
    private val threshold: Int = 4,
) : LoadMoreHelper {

    override var listener: LoadMoreHelper.Listener? = null

    private var notified = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            val manager = rv.layoutManager as? LinearLayoutManager ?: return
            val count = rv.adapter?.itemCount ?: return
            if (!notified && count > 0 && manager.findLastVisibleItemPosition() >= count - 1 - threshold) {
                notified = true
                listener?.onLoadMore()
            }
        }
    }

    init {
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun reset() {
        notified = false
    }
}
