// Stand-in for the CleverTap analytics SDK's tracker (an analytics service, not rebuilt): it keeps the
// events the app hands it, in order, and sends them nowhere.
package com.library.zomato.commonskit.commons

import com.library.zomato.ordering.utils.TrackerHelper

object CleverTapTracker {

    val events: MutableList<TrackerHelper.TrackerEvent> = java.util.Collections.synchronizedList(ArrayList())

    @JvmStatic
    fun track(event: TrackerHelper.TrackerEvent) {
        events += event
    }

    @JvmStatic
    fun pushEvent(event: TrackerHelper.TrackerEvent) = track(event)
}
