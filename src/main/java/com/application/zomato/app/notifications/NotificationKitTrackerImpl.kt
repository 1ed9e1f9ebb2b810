package com.application.zomato.app.notifications

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.zomato.commons.logging.CommonsLogger
import com.zomato.notifications.init.NotificationTracker

/** The app's tracker of the notification kit: errors to the logger, permission answers to Jumbo. */
class NotificationKitTrackerImpl : NotificationTracker {

    /** Where the last permission prompt was shown. */
    var source: String? = null

    override fun trackException(throwable: Throwable) = CommonsLogger.logException(throwable)

    override fun logCriticalException(throwable: Throwable) = CommonsLogger.logException(throwable)

    override fun track(granted: Boolean, source: NotificationTracking.NotificationEventSourceType) =
        trackPermissionCtaClicked(granted, source)

    /** Where the last permission prompt was shown, as the permission screens read it. */
    val eventSource: String?
        get() = source

    /** The permission screen's answer: the same record as a prompt's. */
    fun trackPermissionResult(hasPermission: Boolean, eventSourceType: NotificationTracking.NotificationEventSourceType) =
        trackPermissionCtaClicked(hasPermission, eventSourceType)

    fun trackPermissionCtaClicked(granted: Boolean, source: NotificationTracking.NotificationEventSourceType) {
        this.source = source.name
        Jumbo.sendEvent(
            NotificationTracking.TABLE, null,
            NotificationTracking.row(NotificationTracking.EventName.EVENT_NAME_PERMISSION_REQUEST, source).put("granted", granted),
        )
    }
}
