package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData

/** The home list's impression tracking: which rows of a page have had their impression sent. */
class HomeListTrackingHelper {

    /**
     * Marks every row of [adapter] (the list of page [pageId]), and each card of its horizontal
     * rows, as not yet tracked, so their impressions are sent again when next shown.
     */
    fun resetTracking(adapter: UniversalAdapter, pageId: String?) {
        for (item in adapter.items) {
            (item as? BaseTrackingData)?.isTracked = false
            (item as? HorizontalRvData)?.horizontalListItems?.forEach { (it as? BaseTrackingData)?.isTracked = false }
        }
    }
}
