// Stand-in for the quick-delivery analytics SDK's event sink (an analytics service, not rebuilt): it
// keeps the events the app hands it, in order, and sends them nowhere.
package com.daldelia.blinkitanalytics

import com.daldelia.blinkitanalytics.events.core.AnalyticsEventData

object AnalyticsManager {

    val events: MutableList<AnalyticsEventData> = java.util.Collections.synchronizedList(ArrayList())

    @JvmStatic
    fun track(event: AnalyticsEventData) {
        events += event
    }

    @JvmStatic
    fun trackEvent(event: AnalyticsEventData) = track(event)
}
