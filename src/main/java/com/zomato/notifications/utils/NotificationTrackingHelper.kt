package com.zomato.notifications.utils

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.NotificationTracking

/** Sends the notification kit's events to the notification tracking table. */
object NotificationTrackingHelper {

    fun trackEvent(eventName: NotificationTracking.EventName) {
        Jumbo.sendEvent(NotificationTracking.TABLE, null, NotificationTracking.row(eventName))
    }

    object EventTracker {
        fun tagEvent(eventName: NotificationTracking.EventName) = trackEvent(eventName)
    }
}
