/*
 * Handles a tap on the retry button of the no-content view by logging a retry-click event, tagged
 * with the ORP screen failure name, and then reloading the menu.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.view.View
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener

class NoContentRetryClickListener(@JvmField val viewModel: MenuFragmentViewModelImpl): ViewClickListener {
    override fun onClick(v: View?) {
        Jumbo.trackEvent(
            JumboCartEvents.EventBuilder().apply {
                eventName = "NO_CONTENT_VIEW_RETRY_CLICKED"
                screenName = SCREEN_FAILURE_TYPE.ORP_SCREEN_FAILURE.name
            }.build())
        // The reload runs only after the event is queued, and the clicked view is never read.
        viewModel.loadMenu(null)
    }
}
