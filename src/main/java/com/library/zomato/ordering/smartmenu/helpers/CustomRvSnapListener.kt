/*
 * Turns a RecyclerView's scroll callbacks into snap-position changes. Depending on Behavior, it
 * checks on every scroll frame or only when scrolling settles. Each check asks the SnapHelper
 * which child is snapped and maps that child to its adapter position. The listener is called only
 * when that position differs from the last one reported.
 */
package com.library.zomato.ordering.smartmenu.helpers

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/** Tells [listener] the index of the card that [snapHelper] snapped to, each time it changes. */
class CustomRvSnapListener(
    private val snapHelper: SnapHelper,
    private val behavior: Behavior,
    private val listener: ItemIndexListener,
) : RecyclerView.OnScrollListener() {
    enum class Behavior { NOTIFY_ON_SCROLL, NOTIFY_ON_SCROLL_STATE_IDLE }

    /**
     * Starts at NO_POSITION so that the first snapped card is reported, even when it is index 0.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) notifyIfChanged(recyclerView)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyIfChanged(recyclerView)
        }
    }

    private fun notifyIfChanged(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        val view = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(view)
        if (position != snapPosition) {
            snapPosition = position
            listener.onItemIndexChanged(position)
        }
    }
}
