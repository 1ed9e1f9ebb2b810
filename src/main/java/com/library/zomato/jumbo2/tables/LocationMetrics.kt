package com.library.zomato.jumbo2.tables

import org.json.JSONObject

/** A row of the location metrics table: which location event happened, and where it came from. */
class LocationMetrics(val eventName: String?, val source: String?) {

    fun toJson(): JSONObject = JSONObject().apply {
        eventName?.let { put("event_name", it) }
        source?.let { put("source", it) }
    }
}
