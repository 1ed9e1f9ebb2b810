package com.zomato.commons.perftrack

import android.util.Log

/** Records performance traces and events of the app; here they go to the system log. */
object PerfTracker {

    private const val TAG = "PerfTracker"

    @JvmStatic
    @JvmOverloads
    fun recordTrace(traceType: String, data: Map<String, String>? = null) {
        Log.d(TAG, "$traceType ${data ?: emptyMap<String, String>()}")
    }

    @JvmStatic
    fun recordTraceWithData(traceType: String, data: Map<String, String>?) = recordTrace(traceType, data)

    @JvmStatic
    fun recordEvent(name: String, data: Map<String, String>?) = recordTrace(name, data)
}
