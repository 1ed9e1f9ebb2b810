package com.library.zomato.ordering.home

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The home list's page state. Each page request is published on [pageRequest] with the kind of
 * request that caused it; the fragment loads the page and shows the matching progress.
 */
open class HomeListViewModel : ViewModel() {

    enum class RequestType { NORMAL, PULL_TO_REFRESH, SEARCH_REFRESH }

    var requestType: RequestType = RequestType.NORMAL
        private set

    val pageRequest: MutableLiveData<RequestType> = MutableLiveData()

    /** Fires when an item held back for a delay is due to be shown. */
    val showItemWithDelayEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    /** Click actions of the list, for the fragment to run. */
    val clickActionEvent: SingleLiveEvent<ActionItemData?> = SingleLiveEvent()

    fun loadPage(type: RequestType = RequestType.NORMAL) {
        requestType = type
        pageRequest.value = type
    }

    fun onPullToRefresh() = loadPage(RequestType.PULL_TO_REFRESH)

    fun onSearchRefresh() = loadPage(RequestType.SEARCH_REFRESH)

    fun triggerShowItemWithDelay() {
        showItemWithDelayEvent.value = null
    }

    fun handleClickAction(action: ActionItemData?, view: View? = null) {
        clickActionEvent.value = action
    }
}
