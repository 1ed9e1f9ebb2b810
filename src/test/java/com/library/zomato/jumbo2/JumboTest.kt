/*
 * Tests that analytics calls reach Endpoints.analyticsEvents as JSON objects with "table",
 * "payload" and "header". awaitEvents waits up to 10 s and then asserts the exact count, so an
 * extra event fails as surely as a missing one. The tests cover a cart tap event, UiKitTracker's
 * filtering by event type and its disabled click tracking, and an AR menu loading-time row. A
 * Jumbo.sendEvent call serves as a marker that follows the skipped tap.
 */
package com.library.zomato.jumbo2

import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.menucart.tracking.O2TopSearchesTapEvent
import com.library.zomato.ordering.smartmenu.helpers.MenuARAnalytics
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Endpoints
import testsupport.AppServerRule

/** Analytics events reach the stand-in server's /jumbo/events with the sender's header. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class JumboTest {

    @get:Rule
    val server = AppServerRule()

    private fun awaitEvents(count: Int) {
        val end = System.currentTimeMillis() + 10_000
        // Only the recorded list is polled, with 10 ms sleeps; the main looper is not idled here.
        while (Endpoints.analyticsEvents.size < count && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(count, Endpoints.analyticsEvents.size)
    }

    @Test
    fun cartEventReachesServer() {
        // The numeric arguments 2 and 5 arrive in the payload as the strings "2" and "5".
        O2TopSearchesTapEvent("42", "menu-session", "biryani", 2, 5).invoke()
        awaitEvents(1)
        val event = Endpoints.analyticsEvents[0]
        assertEquals("jumbo_cart_events", event.get("table").asString)
        val payload = event.getAsJsonObject("payload")
        assertEquals("O2MenuTopSearchesTap", payload.get("ename").asString)
        assertEquals("42", payload.get("res_id").asString)
        assertEquals("menu-session", payload.get("parent_id").asString)
        assertEquals("biryani", payload.get("detail").asString)
        assertEquals("2", payload.get("position").asString)
        assertEquals("5", payload.get("rank").asString)
        // The session id varies between runs, so only its presence is checked.
        assertFalse(event.getAsJsonObject("header").get("session_id").asString.isEmpty())
    }

    @Test
    fun uiTrackingSendsOnlyEventsOfTheTypeAndRespectsDisabledClicks() {
        val data = BaseTrackingData().apply {
            trackingDataList = listOf(
                TrackingData("tap", "button_events", mapOf("button" to "pay")),
                TrackingData("impression", "button_events", mapOf("button" to "pay")))
        }
        // trackEvent returns the number of entries it sent: only the "impression" entry matches,
        // so 1, and the extra map adds var3 to its payload.
        assertEquals(1, UiKitTracker.trackEvent(data, "impression", mapOf("var3" to "x"), null, null))
        data.shouldDisableClickTracking = true
        // With shouldDisableClickTracking set, trackClick sends nothing and returns 0.
        assertEquals(0, UiKitTracker.trackClick(data, "tap", null, null, null))
        awaitEvents(1)
        val event = Endpoints.analyticsEvents[0]
        assertEquals("button_events", event.get("table").asString)
        val payload = event.getAsJsonObject("payload")
        assertEquals("impression", payload.get("event_type").asString)
        assertEquals("x", payload.get("var3").asString)
        // The disabled tap sent nothing: a later event is the next one the server gets.
        Jumbo.sendEvent("done", null, org.json.JSONObject())
        awaitEvents(2)
        assertEquals("done", Endpoints.analyticsEvents[1].get("table").asString)
    }

    @Test
    fun arMenuRowCarriesOnlyItsEventsFields() {
        MenuARAnalytics.trackLoadingTime(42, "dish", 1200, MenuARMetrics.ARModelSource.AR_MODEL_SOURCE_CACHE)
        awaitEvents(1)
        val event = Endpoints.analyticsEvents[0]
        assertEquals("ar_menu", event.get("table").asString)
        val payload = event.getAsJsonObject("payload")
        assertEquals("EVENT_LOADING_TIME", payload.get("event_name").asString)
        // load_time is carried as a number, not a string.
        assertEquals(1200, payload.get("load_time").asInt)
        assertEquals("AR_MODEL_SOURCE_CACHE", payload.get("model_source").asString)
        // The AR row carries only its own event's fields, so the payload has no "source" key.
        assertFalse(payload.has("source"))
    }
}
