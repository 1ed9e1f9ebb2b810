package com.library.zomato.ordering.utils

/**
 * Builds the named events that the app hands to CleverTapTracker. Each event keeps its values in
 * insertion order under their keys.
 */
object TrackerHelper {

    class TrackerEvent(val name: String) {
        val values: LinkedHashMap<String, Any?> = LinkedHashMap()

        /** Callers pass the value first and its key second. */
        fun addKeyValue(value: Any?, key: String): TrackerEvent {
            values[key] = value
            return this
        }
    }

    fun createEvent(name: String): TrackerEvent = TrackerEvent(name)

    fun buildEvent(name: String): TrackerEvent = createEvent(name)
}
