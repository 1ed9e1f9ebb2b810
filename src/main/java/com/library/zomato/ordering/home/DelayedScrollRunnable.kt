/*
 * Runnable that smooth-scrolls the fragment's recycler view to a stored position with a
 * CenteredSmoothScroller; nothing happens when the recycler view is null.
 */
package com.library.zomato.ordering.home

class DelayedScrollRunnable(
    internal val fragment: HomeListFragment,
    internal val layoutManagerIntPosition: Int?,
    internal val additionalScrollOffset: Float,
) : Runnable {
    override fun run() {
        fragment.recyclerView?.run {
            CenteredSmoothScroller(
                -additionalScrollOffset.toInt(), 175, context
            )
                .apply {
                    // The position must be non-null when this runs, or the !! throws.
                    targetPosition = layoutManagerIntPosition!!
                }
                .let {
                    layoutManager?.startSmoothScroll(it)
                }
        }
    }
}
