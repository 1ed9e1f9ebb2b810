package com.daldelia.quickdelivery.ui.screens.feed.viewmodels

import androidx.lifecycle.ViewModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.lib.data.interfaces.ListDataProvider

/** The quick-delivery feed's state: each update of its list, handed the list's adapter when observed. */
class FeedViewModel : ViewModel() {
    val universalListUpdateEvent = SingleLiveEvent<ListDataProvider?>()

    /** Each pull-to-refresh's request for the feed again (no line names the feed's endpoint). */
    val refreshRequests = SingleLiveEvent<Unit>()

    fun fetchRefreshData() {
        refreshRequests.postValue(Unit)
    }
}
