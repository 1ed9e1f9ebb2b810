package com.library.zomato.jumbo2.tables

import org.json.JSONObject

/** A row of the app performance table: a measured metric of one page on one device. */
class AppPerfMetric private constructor(val values: JSONObject) {

    /** Frames drawn and how many of them were janky. */
    class FrameInfo(val frameCount: Int, val jankCount: Int)

    class Builder {
        private val values = JSONObject()

        fun setSubtype(subtype: String) = apply { values.put("subtype", subtype) }
        fun setPage(page: String) = apply { values.put("page", page) }
        fun setJankEnabled(jankEnabled: Boolean?) = apply { jankEnabled?.let { values.put("jank_enabled", it) } }
        fun setMetricType(metricType: String) = apply { values.put("metric_type", metricType) }
        fun setAppver(appver: String) = apply { values.put("appver", appver) }
        fun setOsver(osver: String) = apply { values.put("osver", osver) }
        fun setDevice(device: String) = apply { values.put("device", device) }
        fun setJankFrame(frame: FrameInfo) = apply {
            values.put("frame_count", frame.frameCount)
            values.put("jank_count", frame.jankCount)
        }

        fun build() = AppPerfMetric(JSONObject(values.toString()))
    }

    companion object {
        const val TABLE = "app_perf_metrics"
    }
}
