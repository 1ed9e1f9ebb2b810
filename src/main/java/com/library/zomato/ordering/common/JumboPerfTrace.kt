package com.library.zomato.ordering.common

import android.os.SystemClock
import com.library.zomato.jumbo2.Jumbo
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Times the app's screens: a trace runs from [startTrace] to [stopTrace]; an event marks a moment
 * of a page. Each is sent to Jumbo's performance table with its page and line of business.
 */
object JumboPerfTrace {

    const val TABLE = "app_performance_metrics"

    enum class PageName { HOME, CART }

    enum class BusinessType { O2 }

    private val started = ConcurrentHashMap<String, Long>()

    @JvmStatic
    fun startTrace(name: String) {
        started[name] = SystemClock.elapsedRealtime()
    }

    /** Sends the trace's duration; a trace that was never started sends nothing. */
    @JvmStatic
    @JvmOverloads
    fun stopTrace(name: String, page: PageName, business: BusinessType, resId: String? = null) {
        val start = started.remove(name) ?: return
        metric(name, page, business, resId).put("duration_ms", SystemClock.elapsedRealtime() - start).also {
            Jumbo.sendEvent(TABLE, null, it)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun recordEvent(name: String, page: PageName, business: BusinessType, resId: String? = null) {
        Jumbo.sendEvent(TABLE, null, metric(name, page, business, resId).put("timestamp", System.currentTimeMillis()))
    }

    /** Records [name] as an event, in the form the home's tab-render runnable calls it ([mask]: its defaulted-argument bits). */
    @JvmStatic
    fun recordTrace(name: String, page: PageName, business: BusinessType, resId: String?, mask: Int) = recordEvent(name, page, business, resId)

    private fun metric(name: String, page: PageName, business: BusinessType, resId: String?): JSONObject =
        JSONObject().put("ename", name).put("page_name", page.name).put("business_type", business.name).apply {
            if (resId != null) put("res_id", resId)
        }
}
