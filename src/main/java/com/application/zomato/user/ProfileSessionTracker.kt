package com.application.zomato.user

import com.library.zomato.jumbo2.Jumbo

/** Tracks what is done in a profile session (its begin and end, and the taps inside it). */
object ProfileSessionTracker {

    @JvmStatic
    @JvmOverloads
    fun trackEvent(eventName: String, pageName: String, value: String, eventType: String? = null) {
        Jumbo.sendEvent(eventName, pageName, null, value, eventType)
    }
}
