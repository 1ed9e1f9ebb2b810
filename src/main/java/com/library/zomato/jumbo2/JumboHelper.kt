package com.library.zomato.jumbo2

import com.library.zomato.jumbo2.tables.AppPerfMetric
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.library.zomato.jumbo2.tables.AuthMetrics
import com.library.zomato.jumbo2.tables.LocationMetrics
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.jumbo2.tables.MenuFabRailTracking
import com.library.zomato.jumbo2.tables.MenuTracking
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.jumbo2.tables.PremiumCheckoutTracking
import com.library.zomato.jumbo2.tables.SslPinningMetricsTable
import org.json.JSONArray
import org.json.JSONObject

/** Builds the JSON of Jumbo's requests: the header, each event row, and its values. */
object JumboHelper {

    /** Puts [value] under [key]; an empty key or a null value is left out. */
    @JvmStatic
    fun putValue(key: String?, value: Any?, json: JSONObject): JSONObject {
        if (!key.isNullOrEmpty() && value != null) json.put(key, value)
        return json
    }

    @JvmStatic
    fun buildHeaderJson(config: Jumbo.Config?): JSONObject {
        val json = JSONObject()
        val c = config ?: Jumbo.config
        json.put("platform", c.platform)
        json.put("app_version", c.appVersion)
        json.put("user_id", c.userId)
        json.put("session_id", c.sessionId)
        json.put("timestamp", System.currentTimeMillis())
        return json
    }

    @JvmStatic
    fun buildEventJson(table: String, key: String?, payload: JSONObject): JSONObject {
        val json = JSONObject()
        json.put("table", table)
        putValue("key", key, json)
        json.put("payload", payload)
        return json
    }

    /** A request's body: its [header] (with the sender's [appInfo], when given) and its one [event]. */
    class JumboRequest(val payload: JSONObject)

    @JvmStatic
    fun buildRequest(header: JSONObject, event: JSONObject, appInfo: JSONObject?): JumboRequest {
        if (appInfo != null) header.put("app_info", appInfo)
        return JumboRequest(JSONObject().put("header", header).put("events", JSONArray().put(event)))
    }

    /** The SSL pinning metrics row's columns. */
    @JvmStatic
    fun toPayload(table: SslPinningMetricsTable): JSONObject = table.values

    /** The performance metric row's columns. */
    @JvmStatic
    fun appPerfMetricToJson(metric: AppPerfMetric): JSONObject = metric.values

    /** The request metric row's columns, as the JSON text that Jumbo's table events carry. */
    @JvmStatic
    fun serialize(metric: AppRequestMetric): String = metric.values.toString()

    /** The OTP login metrics row's columns. */
    @JvmStatic
    fun toJson(metrics: OTPLoginMetrics): JSONObject = JSONObject().putOpt("event_name", metrics.eventName?.name)

    /** The auth metrics row's columns; the sender's header ([config]) goes with the request itself. */
    @JvmStatic
    fun buildAuthMetricsPayload(metrics: AuthMetrics, @Suppress("UNUSED_PARAMETER") config: Jumbo.Config?): JSONObject = metrics.toJson()

    /** The premium checkout row's columns; the sender's header ([config]) goes with the request itself. */
    @JvmStatic
    fun buildPremiumCheckoutPayload(tracking: PremiumCheckoutTracking, @Suppress("UNUSED_PARAMETER") config: Jumbo.Config?): JSONObject =
        tracking.toJson()

    /** The location metrics row's columns; the sender's header ([config]) goes with the request itself. */
    @JvmStatic
    fun buildLocationMetricsPayload(metrics: LocationMetrics, @Suppress("UNUSED_PARAMETER") config: Jumbo.Config?): JSONObject =
        metrics.toJson()

    /** The AR menu row's columns; enums go by name, null columns are left out. */
    @JvmStatic
    fun menuArMetricsToJson(m: MenuARMetrics): JSONObject {
        val json = JSONObject()
        putValue("event_name", m.eventName.name, json)
        putValue("res_id", m.resId, json)
        putValue("sub_type", m.subType, json)
        putValue("tag_label", m.tagLabel, json)
        putValue("description", m.description, json)
        putValue("load_time", m.loadTime, json)
        putValue("is_veg", m.isVeg, json)
        putValue("quantity", m.quantity, json)
        putValue("is_non_veg", m.isNonVeg, json)
        putValue("source", m.source?.name, json)
        putValue("click_type", m.clickType?.name, json)
        putValue("is_egg", m.isEgg, json)
        putValue("position_in_list", m.positionInList, json)
        putValue("model_source", m.modelSource?.name, json)
        putValue("camera_permission_type", m.cameraPermissionType?.name, json)
        putValue("has_failed", m.hasFailed, json)
        putValue("reason", m.reason, json)
        putValue("customer_placed_items_count", m.customerPlacedItemsCount, json)
        putValue("subcategory", m.subcategory, json)
        return json
    }

    /** The menu entity tracking row's columns. */
    @JvmStatic
    fun getMenuTrackingPayload(tracking: MenuTracking): JSONObject = JSONObject(tracking.values.toString())

    /** The notification events row's columns: none, as the tracking object holds no row of its own. */
    @JvmStatic
    fun getNotificationTrackingPayload(@Suppress("UNUSED_PARAMETER") tracking: NotificationTracking): JSONObject = JSONObject()

    /** The FAB rail row's columns: none, as its rows are built by [MenuFabRailTracking.Builder]. */
    @JvmStatic
    fun getTrackingPayload(@Suppress("UNUSED_PARAMETER") tracking: MenuFabRailTracking): JSONObject = JSONObject()
}
