/*
 * Checks that table-reservation booking events reach the test server's analytics endpoint with the
 * right item variant, object type and source. Two bookings, one medio-supported and one not, go
 * through the two tracking entry points. The test then polls the recorded events until both arrive
 * and sorts them by item id, so the assertions do not depend on arrival order.
 */
package com.zomato.android.book.utils

import com.zomato.android.book.data.BookingItemModelData
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Endpoints
import testsupport.AppServerRule

/** Table-reservation cart events: a medio-supported booking reports "MEDIO", any other its mezzo provider. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TrackerUtilsTest {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun bookingEventsNameTheProvider() {
        // Every booking gets the provider dineout, so the non-medio event's variant is expected to
        // read dineout.
        fun booking(id: Int, medio: Boolean) = BookingItemModelData().apply { this.id = id; medioSupport = medio; mezzoProvider = "dineout" }
        TrackerUtils.trackBookingEvent(booking(7, true), "bookTapped", "resPage")
        TrackerUtils.trackBookingEventWithPage(booking(8, false), "bookTapped", "search", "resPage")
        val end = System.currentTimeMillis() + 10_000
        // Polls every 10 ms for up to 10 seconds until both events are recorded; if fewer arrive,
        // the loop gives up and the checks below fail.
        while (Endpoints.analyticsEvents.size < 2 && System.currentTimeMillis() < end) Thread.sleep(10)
        // Ids are compared as strings, and "7" sorts before "8", so index 0 is the medio booking
        // and index 1 is the one tracked with a page.
        val payloads = Endpoints.analyticsEvents.map { it.getAsJsonObject("payload") }.sortedBy { it.get("item_id").asString }
        assertEquals(listOf("MEDIO", "dineout"), payloads.map { it.get("item_variant").asString })
        assertEquals("tableRes", payloads[0].get("object_type").asString)
        assertEquals("search", payloads[1].get("source").asString)
    }
}
