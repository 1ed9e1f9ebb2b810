package com.zomato.notifications.init

import com.library.zomato.jumbo2.tables.NotificationTracking

/** Reports the notification kit's errors and permission events for the app. */
interface NotificationTracker {
    fun trackException(throwable: Throwable)

    fun logCriticalException(throwable: Throwable)

    /** A permission prompt was answered: [granted] or not, from [source]. */
    fun track(granted: Boolean, source: NotificationTracking.NotificationEventSourceType)
}
