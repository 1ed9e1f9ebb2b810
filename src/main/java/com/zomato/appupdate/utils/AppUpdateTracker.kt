package com.zomato.appupdate.utils

import com.library.zomato.jumbo2.Jumbo

/** Sends the in-app update's events ("inAppUpdate_success_aerobar", ...) to the tracker. */
object AppUpdateTracker {
    @JvmStatic
    fun trackEvent(eventName: String) = Jumbo.trackEvent(eventName, "in_app_update", null, null, null)

    /** A failed step of the update: the error's message goes with the event, and the metadata as its value. */
    fun logEvent(eventName: String, e: Exception, metadata: HashMap<String, Any?>) =
        Jumbo.trackEvent(eventName, "in_app_update", e.message, metadata.toString(), null)
}
