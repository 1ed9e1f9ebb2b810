package com.library.zomato.jumbo2

import com.library.zomato.jumbo2.pref.JumboPreferenceManager
import com.library.zomato.jumbo2.tables.JumboEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.logging.CommonsLogger
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.concurrent.Executors

/**
 * The app's analytics client. Every event is a row of one of the server's tables: the table's
 * name, an optional key and the row's payload. Rows are posted, one request each, with a header
 * that says who sent them, to the app's server at [EVENTS_PATH], off the calling thread.
 */
object Jumbo {

    const val TAG = "Jumbo"
    const val EVENTS_PATH = "jumbo/events"

    /** The table that builder events ([JumboEvent]) go to. */
    const val EVENTS_TABLE = "app_events"

    /** The table of the five-part user events (name, page, section, value, action type). */
    const val USER_EVENTS_TABLE = "user_events"

    /** Runs posted work one at a time, in order, on Jumbo's own thread. */
    class Dispatcher {
        private val executor = Executors.newSingleThreadExecutor { Thread(it, "jumbo").apply { isDaemon = true } }
        fun dispatch(block: () -> Unit) {
            executor.execute {
                try {
                    block()
                } catch (th: Throwable) {
                    logError(th)
                }
            }
        }
    }

    /** What each request's header says about the sender. */
    open class Config {
        open val appVersion: String get() = System.getProperty("app.version", "1.0")
        open val platform: String get() = "android"
        open val userId: Int get() = BasePreferencesManager.getUserId()
        open val sessionId: String get() = JumboPreferenceManager.getSessionIdFromPref()
    }

    @JvmStatic
    val dispatcher = Dispatcher()

    @JvmStatic
    var config: Config = Config()

    @JvmStatic
    val trackingConfig: Config get() = config

    @JvmStatic
    val tracker: Config get() = config

    /** Makes sure a session exists before a request is built. */
    @JvmStatic
    fun checkInitialized() {
        JumboPreferenceManager.getSessionIdFromPref()
    }

    // Rows of a table, with their key and payload.

    @JvmStatic
    fun sendEvent(table: String, key: String?, payload: JSONObject) {
        dispatcher.dispatch { post(table, key, payload) }
    }

    @JvmStatic
    fun track(table: String, key: String?, payload: JSONObject) = sendEvent(table, key, payload)

    @JvmStatic
    fun trackEvent(table: String, key: String?, payload: JSONObject) = sendEvent(table, key, payload)

    @JvmStatic
    fun sendToTable(table: String, key: String?, payload: JSONObject) = sendEvent(table, key, payload)

    @JvmStatic
    fun sendTableEvent(table: String, key: String?, payload: JSONObject) = sendEvent(table, key, payload)

    @JvmStatic
    fun p(table: String, key: String?, payload: JSONObject) = sendEvent(table, key, payload)

    /** Debug rows are marked as such, so the server keeps them apart. */
    @JvmStatic
    fun trackDebug(table: String, key: String?, payload: JSONObject) {
        payload.put("is_debug", true)
        sendEvent(table, key, payload)
    }

    /** A row whose payload is JSON text. */
    @JvmStatic
    fun pushTableEvent(table: String, key: String?, payload: String?) =
        sendEvent(table, key, if (payload.isNullOrEmpty()) JSONObject() else JSONObject(payload))

    // Builder events.

    @JvmStatic
    fun sendEvent(event: JumboEvent) = sendEvent(event.table, null, event.toJson())

    /** [source] is the page the event was raised on. */
    @JvmStatic
    fun sendEvent(event: JumboEvent, source: String?) {
        val json = event.toJson()
        if (!source.isNullOrEmpty()) json.put("page_source", source)
        sendEvent(event.table, null, json)
    }

    @JvmStatic
    fun track(event: JumboEvent) = sendEvent(event)

    @JvmStatic
    fun trackEvent(event: JumboEvent) = sendEvent(event)

    @JvmStatic
    fun trackEvent(event: JumboEvent, source: String?) = sendEvent(event, source)

    @JvmStatic
    fun logEvent(event: JumboEvent) = sendEvent(event)

    /** An auth metrics row, sent to its own table. */
    @JvmStatic
    fun logAuthMetrics(metrics: com.library.zomato.jumbo2.tables.AuthMetrics) = sendEvent("app_auth_metrics", null, metrics.toJson())

    @JvmStatic
    fun trackTableEvent(event: JumboEvent) = sendEvent(event)

    @JvmStatic
    fun pushEvent(event: JumboEvent) = sendEvent(event)

    @JvmStatic
    fun sendTableEvent(event: JumboEvent) = sendEvent(event)

    /** A performance metric, a row of its own table. */
    @JvmStatic
    fun trackAppPerfMetric(metric: com.library.zomato.jumbo2.tables.AppPerfMetric) =
        sendEvent(com.library.zomato.jumbo2.tables.AppPerfMetric.TABLE, null, metric.values)

    /** An app error metric, a row of its own table; [source] is the page it was raised on. */
    @JvmStatic
    fun sendAppErrorMetric(metric: com.library.zomato.jumbo2.helper.AppErrorMetricHelper, source: String?) {
        val json = JSONObject(metric.values.toString())
        if (!source.isNullOrEmpty()) json.put("page_source", source)
        sendEvent(com.library.zomato.jumbo2.helper.AppErrorMetricHelper.TABLE, null, json)
    }

    // Five-part user events.

    @JvmStatic
    fun sendEvent(ename: String?, page: String?, section: String?, value: String?, actionType: String?) {
        val json = JSONObject()
        JumboHelper.putValue("ename", ename, json)
        JumboHelper.putValue("page", page, json)
        JumboHelper.putValue("section", section, json)
        JumboHelper.putValue("value", value, json)
        JumboHelper.putValue("action_type", actionType, json)
        sendEvent(USER_EVENTS_TABLE, null, json)
    }

    @JvmStatic
    fun trackEvent(ename: String?, page: String?, section: String?, value: String?, actionType: String?) =
        sendEvent(ename, page, section, value, actionType)

    @JvmStatic
    fun g(ename: String?, page: String?, section: String?, value: String?, actionType: String?) =
        sendEvent(ename, page, section, value, actionType)

    // Failures of tracking itself are logged, never thrown.

    @JvmStatic
    fun logError(th: Throwable?) = CommonsLogger.logException(th)

    @JvmStatic
    fun logException(th: Throwable?) = logError(th)

    @JvmStatic
    fun d(th: Throwable?) = logError(th)

    /** The header of each request: who sends, from which app and session, and when. */
    @JvmStatic
    fun header(): JSONObject = JumboHelper.buildHeaderJson(tracker)

    private fun post(table: String, key: String?, payload: JSONObject) {
        val body = JumboHelper.buildRequest(header(), JumboHelper.buildEventJson(table, key, payload), null).payload
        val request = Request.Builder()
            .url(NetworkConfigHolder.baseUrl(TAG) + EVENTS_PATH)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        RetrofitHelper.client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) logError(IllegalStateException("$table event refused: ${response.code}"))
        }
    }
}
