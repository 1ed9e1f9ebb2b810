package com.library.zomato.ordering.analytics

import com.library.zomato.ordering.utils.ZTracker

/** The ordering screens' event tracker: an event name and its values, sent through [ZTracker]. */
object AnalyticsTrackerHolder {

    @JvmStatic
    fun trackEvent(
        eventName: String,
        resId: String? = null,
        valueType: String? = null,
        extra: String? = null,
        cartTrackingData: String? = null,
    ) {
        ZTracker.trackEvent(eventName, resId, valueType, extra, cartTrackingData)
    }
}
