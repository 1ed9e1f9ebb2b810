package com.library.zomato.ordering.analytics

import com.library.zomato.ordering.utils.ZTracker

/** The ordering screens' action and event logging, sent as app events through [ZTracker]. */
object AnalyticsTracker {

    /** A user action on a screen: [category] names the screen, [action] what was done. */
    @JvmStatic
    fun logAction(category: String, action: String) {
        ZTracker.trackEvent(category, action)
    }

    /** An event with its values in order (var1, var2, …); a null value leaves its column empty. */
    @JvmStatic
    fun logEvent(eventName: String, vararg values: Any?) {
        ZTracker.trackEvent(eventName, *values.map { it?.toString() }.toTypedArray())
    }
}
