/*
 * Funnels every entry point into trackEvent: the track* wrappers and the instance, tracker and
 * trackingProvider getters (which return the object itself) all end there. trackEvent picks the
 * events and returns their count. send merges each payload with the caller's extras into one
 * JSONObject of string values and writes it to Jumbo. Nothing is kept between calls.
 */
package com.library.zomato.ordering.uikit

import com.library.zomato.jumbo2.Jumbo
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingItem
import org.json.JSONObject

/**
 * Sends the tracking events that the server attaches to UI data: for data that carries
 * [TrackingData], each event of the given type ("tap", "impression" …) goes to Jumbo, its
 * payload merged with the caller's extra values; a map is sent as one event's payload. Taps on
 * data that disables click tracking, and data without tracking, send nothing.
 */
object UiKitTracker {

    /** The table of events whose tracking data names none. */
    const val TABLE = "ui_events"

    @JvmStatic
    val instance: UiKitTracker get() = this

    @JvmStatic
    val tracker: UiKitTracker get() = this

    @JvmStatic
    val trackingProvider: UiKitTracker get() = this

    /** Sends [data]'s events of [eventType]; returns how many were sent. */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(data: Any?, eventType: String? = null, extras: Map<out String?, Any?>? = null, extra: Any? = null, extra2: Any? = null): Int {
        // A null event type is treated as "tap", so callers that pass no type send the data's tap
        // events.
        val type = eventType ?: "tap"
        return when (data) {
            is TrackingItem -> {
                // Only taps honour disableClickTracking; an impression from the same data is still
                // sent. Returns 0 before anything is sent.
                if (type == "tap" && data.disableClickTracking()) return 0
                // A null trackingDataList gives an empty list and a count of 0. For example, two
                // "tap" entries and one "impression" entry with type "tap" send two events and
                // return 2.
                val events = data.trackingDataList?.filter { it.type == type }.orEmpty()
                events.forEach { send(it.eventName, it.payload, type, extras) }
                events.size
            }
            is Map<*, *> -> {
                // The whole map becomes one payload with no table name, so it goes to TABLE, and
                // the count is always 1.
                @Suppress("UNCHECKED_CAST")
                send(null, data as Map<String, Any?>, type, extras)
                1
            }
            else -> 0
        }
    }

    private fun send(table: String?, payload: Map<String, Any?>?, type: String, extras: Map<out String?, Any?>?) {
        val json = JSONObject()
        // Values are stored as toString(); a null value removes that key from the JSONObject
        // rather than storing null.
        payload?.forEach { (k, v) -> json.put(k, v?.toString()) }
        // Extras are written after the payload, so an extra with the same key wins. For example,
        // payload {a=1} with extras {a=2} sends a=2.
        extras?.forEach { (k, v) -> json.put(k, v?.toString()) }
        // Written last, so event_type always holds the type that selected the event, even if the
        // payload or extras carry that key.
        json.put("event_type", type)
        // A null or empty table name falls back to TABLE.
        Jumbo.sendEvent(if (table.isNullOrEmpty()) TABLE else table, null, json)
    }

    /**
     * These wrappers differ only in name and in the declared type of extras. Each passes its
     * arguments unchanged to trackEvent and returns its count.
     */
    @JvmStatic @JvmOverloads
    fun track(data: Any?, eventType: String? = null, extras: Map<out String?, Any?>? = null, extra: Any? = null, extra2: Any? = null) =
        trackEvent(data, eventType, extras, extra, extra2)

    @JvmStatic @JvmOverloads
    fun trackClick(data: Any?, eventType: String? = null, extras: Map<String, Any?>? = null, extra: Any? = null, extra2: Any? = null) =
        trackEvent(data, eventType, extras, extra, extra2)

    @JvmStatic @JvmOverloads
    fun trackTap(data: Any?, eventType: String? = null, extras: Map<String, Any?>? = null, extra: Any? = null, extra2: Any? = null) =
        trackEvent(data, eventType, extras, extra, extra2)

    @JvmStatic @JvmOverloads
    fun trackAction(data: Any?, eventType: String? = null, extras: Map<String, Any?>? = null, extra: Any? = null, extra2: Any? = null) =
        trackEvent(data, eventType, extras, extra, extra2)

    @JvmStatic @JvmOverloads
    fun trackButton(data: Any?, eventType: String? = null, extras: Map<String, Any?>? = null, extra: Any? = null, extra2: Any? = null) =
        trackEvent(data, eventType, extras, extra, extra2)

    @JvmStatic @JvmOverloads
    fun trackButtonClick(data: Any?, eventType: String? = null, extras: Map<String, Any?>? = null, extra: Any? = null, extra2: Any? = null) =
        trackEvent(data, eventType, extras, extra, extra2)

    @JvmStatic @JvmOverloads
    fun trackButtonAction(data: Any?, eventType: String? = null, extras: Map<String, Any?>? = null, extra: Any? = null, extra2: Any? = null) =
        trackEvent(data, eventType, extras, extra, extra2)

    @JvmStatic @JvmOverloads
    fun trackButtonEvent(data: Any?, eventType: String? = null, extras: Map<String, Any?>? = null, extra: Any? = null, extra2: Any? = null) =
        trackEvent(data, eventType, extras, extra, extra2)

    @JvmStatic @JvmOverloads
    fun trackBottomButtonClick(data: Any?, eventType: String? = null, extras: Map<String, Any?>? = null, extra: Any? = null, extra2: Any? = null) =
        trackEvent(data, eventType, extras, extra, extra2)

    @JvmStatic @JvmOverloads
    fun trackOverlay(data: Any?, eventType: String? = null, extras: Map<String, Any?>? = null, extra: Any? = null, extra2: Any? = null) =
        trackEvent(data, eventType, extras, extra, extra2)

    @JvmStatic @JvmOverloads
    fun trackStoryAction(data: Any?, eventType: String? = null, extras: Map<String, Any?>? = null, extra: Any? = null, extra2: Any? = null) =
        trackEvent(data, eventType, extras, extra, extra2)
}
