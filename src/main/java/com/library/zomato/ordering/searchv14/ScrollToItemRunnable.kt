/*
 * Scrolls the search list to an item in two stages: the outer runnable computes a pixel offset
 * from the view holder's height and schedules the inner one on the fragment's handler after the
 * action's delay. The inner runnable then smooth-scrolls the recycler view to the position,
 * shifted by that offset.
 */
package com.library.zomato.ordering.searchv14

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.home.CenteredSmoothScroller
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.data.action.ScrollToItemActionData

class ScrollToItemRunnable(
    val viewHolder: RecyclerView.ViewHolder,
    val data: ScrollToItemActionData,
    val fragment: SearchV14Fragment,
    val position: Int?
) : Runnable {
    override fun run() {
        // Example: a 400px item with visibleViewPercentagePostScroll 0.5 gives 200 minus the
        // size_40 dimension; a missing percentage leaves only the negative dimension.
        val targetViewPosition =
            viewHolder.itemView.height * (data.visibleViewPercentagePostScroll ?: 0F) - ResourceUtils.getDimensionPixelOffset(R.dimen.size_40)
        // delay is in seconds, so 1.5 becomes 1500 ms and a missing delay becomes 0; nothing is
        // scheduled if the handler is null.
        fragment.handler?.postDelayed(DelayedScrollRunnable(fragment, position, targetViewPosition), (data.delay ?: 0F).times(1000).toLong())
    }

    class DelayedScrollRunnable(
        val fragment: SearchV14Fragment,
        val position: Int?,
        val targetViewPosition: Float
    ) : Runnable {
        override fun run() {
            fragment.recyclerView?.let {
                // position must be non-null by the time a recycler view exists.
                val targetPosition = position!!
                // The offset is negated before it is handed to the scroller.
                val scroller = CenteredSmoothScroller(-targetViewPosition.toInt(), 175, it.context)
                scroller.targetPosition = targetPosition
                it.layoutManager?.startSmoothScroll(scroller)
            }
        }
    }
}
