/*
 * Runnable that derives a scroll offset from the item view's measured height and schedules a
 * DelayedScrollRunnable on the fragment's UI handler.
 */
package com.library.zomato.ordering.home

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.data.action.ScrollToItemActionData

class ScrollToItemRunnable(
    internal val viewHolder: RecyclerView.ViewHolder,
    internal val data: ScrollToItemActionData,
    internal val fragment: HomeListFragment,
    internal val layoutManagerIntPosition: Int?,
) : Runnable {
    override fun run() {
        val itemViewHeight = viewHolder.itemView.height.toFloat()
        // For example, a 200 px view with 0.5 visible gives 100 minus the size_40 dimension; a
        // null percentage leaves only the negated dimension.
        val additionalScrollOffset =
            (itemViewHeight * (data.visibleViewPercentagePostScroll ?: 0f)) - ResourceUtils.getDimension(R.dimen.size_40)
        // When uiHandler is null, nothing is scheduled and no scroll happens.
        fragment.uiHandler?.run {
            val recyclerPositionSmoothScroller =
                DelayedScrollRunnable(
                    fragment, layoutManagerIntPosition, additionalScrollOffset
                )
            // delay is given in seconds
            postDelayed(recyclerPositionSmoothScroller, data.delay?.let { (it * 1000).toLong() } ?: 0)
        }
    }
}
