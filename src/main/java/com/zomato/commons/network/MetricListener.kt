package com.zomato.commons.network

import okhttp3.Call
import okhttp3.EventListener
import java.io.IOException

/**
 * Measures one network call: when it ends or fails, its duration in milliseconds is put in
 * [metrics] under its [url]. [tag], null at the only caller, is kept with it when given.
 */
class MetricListener(private val metrics: HashMap<*, *>, private val url: String, private val tag: String?) : EventListener() {

    private var startNs = 0L

    override fun callStart(call: Call) {
        startNs = System.nanoTime()
    }

    override fun callEnd(call: Call) = record()

    override fun callFailed(call: Call, ioe: IOException) = record()

    private fun record() {
        @Suppress("UNCHECKED_CAST")
        val map = metrics as HashMap<String, Long>
        val key = if (tag == null) url else "$tag:$url"
        synchronized(map) { map[key] = (System.nanoTime() - startNs) / 1_000_000L }
    }
}
