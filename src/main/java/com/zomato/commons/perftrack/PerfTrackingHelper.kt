package com.zomato.commons.perftrack

import android.os.SystemClock

/** Times named traces: a trace runs from [startTrace] to [stopTrace], which records its length. */
object PerfTrackingHelper {

    private val started = HashMap<String, Long>()

    @JvmStatic
    fun startTrace(name: String) {
        synchronized(started) { started[name] = SystemClock.elapsedRealtime() }
    }

    /** Records the trace with its duration in ms; a trace that was not started is not recorded. */
    @JvmStatic
    fun stopTrace(name: String, data: Map<String, String>?) {
        val start = synchronized(started) { started.remove(name) } ?: return
        val values = HashMap<String, String>()
        data?.let { values.putAll(it) }
        values["duration_ms"] = (SystemClock.elapsedRealtime() - start).toString()
        PerfTracker.recordTrace(name, values)
    }
}
