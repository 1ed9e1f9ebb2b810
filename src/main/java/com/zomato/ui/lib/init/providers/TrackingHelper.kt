package com.zomato.ui.lib.init.providers

import com.library.zomato.ordering.uikit.UiKitTracker

/** The UI kit's tracking entry: sends one event named [eventName] with [payload] as its values. */
object TrackingHelper {
    @JvmStatic
    fun trackEvent(eventName: String?, payload: Map<String, Any?>?) {
        UiKitTracker.trackEvent(payload ?: emptyMap<String, Any?>(), eventName)
    }
}
