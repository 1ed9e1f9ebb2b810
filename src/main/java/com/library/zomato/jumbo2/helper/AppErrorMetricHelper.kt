package com.library.zomato.jumbo2.helper

import org.json.JSONObject

/** A row of the app error metrics table: a named metric and its metadata. */
class AppErrorMetricHelper private constructor(val values: JSONObject) {

    class Builder {
        var name: String? = null
        var metadata: Map<String, String?>? = null

        fun build() = AppErrorMetricHelper(JSONObject().apply {
            put("name", name)
            metadata?.let { put("metadata", JSONObject(it)) }
        })
    }

    companion object {
        const val TABLE = "app_error_metrics"

        @JvmStatic
        fun newBuilder() = Builder()
    }
}
