package com.library.zomato.jumbo2.tables

import org.json.JSONObject

/** A row of the app debug events table: the event, the snippet it came from and the app's build. */
class AppDebugEventsTracking(
    val eventName: EventName,
    val snippetInfo: SnippetInfo? = null,
    val appMetaData: AppMetaData? = null
) {
    enum class EventName

    /** The snippet an event came from: its type and id. */
    class SnippetInfo(val snippetType: String? = null, val snippetId: String? = null) {
        fun toJson(): JSONObject = JSONObject().apply {
            putOpt("snippet_type", snippetType)
            putOpt("snippet_id", snippetId)
        }
    }

    /** The device and the app's version the event came from. */
    class AppMetaData(val osVersion: String? = null, val deviceModel: String? = null, val appVersion: String? = null)
}
