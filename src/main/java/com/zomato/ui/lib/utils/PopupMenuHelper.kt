package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** A snippet's popup menu (its "more" options). */
object PopupMenuHelper {
    /** What the menu tells its snippet's page: an option chosen, a retry, its closing, and the tracker of its showing. */
    interface Callback {
        fun onPopupItemClicked(actionData: ActionItemData?, trackingData: BaseTrackingData?)
        fun onRetryRequested()
        fun onDismissed()
        fun onTrackerChanged(tracker: PopupWindowTracker?)
    }
}
