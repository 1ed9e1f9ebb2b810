package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A search result row came fully into view: its impression is tracked. */
class VisibleItemListener(private val fragment: SearchV14Fragment) : (UniversalRvData?) -> Unit {
    override fun invoke(item: UniversalRvData?) {
        item ?: return
        if (!fragment.isAdded) return
        UiKitTracker.trackEvent(item, "impression", null, null, null)
    }
}
