package com.library.zomato.ordering.searchv14.tracking

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** Tracking of the search pages: taps on their tags, and whether a rendered result list is recorded. */
object SearchTrackingHelper {

    /** A tap on [tagData] (the scroll-to-top tag) of a list of [adapter]'s rows, recorded with the row count scrolled past. */
    @JvmStatic
    fun trackTagClick(tagData: TagData?, adapter: UniversalAdapter?, recyclerView: RecyclerView?) {
        val firstVisible = recyclerView?.getChildAt(0)?.let { recyclerView.getChildAdapterPosition(it) } ?: -1
        UiKitTracker.trackEvent(tagData, "tap", mapOf("row_count" to adapter?.itemCount, "first_visible_row" to firstVisible))
    }

    /** A tap on [tagData] of the page [source] with tracking id [trackingId]. */
    @JvmStatic
    fun trackTagClick(tagData: TagData?, source: String?, trackingId: String?) {
        UiKitTracker.trackEvent(tagData, "tap", mapOf("source" to source, "tracking_id" to trackingId))
    }

    /** Results are recorded as rendered only for a search opened from a known page (a search source). */
    @JvmStatic
    fun shouldTrackResultRendered(source: Any?): Boolean = source != null
}
