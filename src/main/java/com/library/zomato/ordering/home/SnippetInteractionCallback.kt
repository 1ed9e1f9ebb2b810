/*
 * Popup menu callback for home snippets. It sends item clicks to the interaction provider along
 * with the page id, adapter and recycler view, reloads the page on retry, and swaps popup
 * trackers. The fragment is nullable, but each callback except onDismissed dereferences it with
 * !!, so it must be non-null whenever they fire.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.utils.PopupMenuHelper
import com.zomato.ui.lib.utils.PopupWindowTracker

class SnippetInteractionCallback(
    internal val fragment: HomeListFragment?,
    internal val pageId: String?,
    internal val callback: BaseSnippetInteractionProvider,
) : PopupMenuHelper.Callback {

    override fun onPopupItemClicked(actionData: ActionItemData?, trackingData: BaseTrackingData?) {
        callback.onPopupMenuItemClicked(actionData,
            trackingData,
            pageId,
            fragment!!.getAdapter(),
            fragment.recyclerView)
    }

    override fun onRetryRequested() {
        fragment!!.reloadPage()
    }

    override fun onDismissed() {
    }

    override fun onTrackerChanged(tracker: PopupWindowTracker?) {
        // Stop the previous tracker before replacing it
        if (fragment!!.activeTracker != null && fragment.activeTracker!!.isActive()) {
            fragment.activeTracker?.stop()
        }
        // Tracking for this page is reset before the new tracker is stored.
        fragment.trackingHelper.resetTracking(fragment.getAdapter(), pageId)
        fragment.activeTracker = tracker
    }
}
