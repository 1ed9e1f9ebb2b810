package com.library.zomato.jumbo2.tables

import org.json.JSONObject

/** The notification tracking table: its event names and where a permission prompt was shown. */
object NotificationTracking {
    const val TABLE = "notification_tracking"

    enum class EventName { EVENT_NAME_NOTIFICATION_TOKEN_REFRESH, EVENT_NAME_PERMISSION_REQUEST }

    enum class NotificationEventSourceType { TYPE_UNSPECIFIED, NOTIFICATION_PERMISSION_FULL_SCREEN }

    fun row(eventName: EventName, source: NotificationEventSourceType? = null): JSONObject =
        JSONObject().put("event_name", eventName.name).apply { source?.let { put("source", it.name) } }
}
