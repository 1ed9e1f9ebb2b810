/*
 * Calls two DefaultMenuCartTracker methods and reads back the events AppServer recorded in
 * Endpoints.analyticsEvents, in the order they arrived. Each recorded event has a payload object
 * holding the event name in ename and the call's arguments under field names such as category,
 * rank, detail, event_source and var1 to var4. The waits count events cumulatively, so the second
 * wait asks for two.
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.OrderType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Endpoints
import testsupport.AppServerRule

/** Menu analytics events from DefaultMenuCartTracker reach the stand-in server with their fields. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DefaultMenuCartTrackerTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * Sleeps in 10 ms steps until at least [count] events have arrived or 10 seconds pass, then
     * asserts the exact count, so both a missing event and an extra one fail the test.
     */
    private fun awaitEvents(count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (Endpoints.analyticsEvents.size < count && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(count, Endpoints.analyticsEvents.size)
    }

    @Test
    fun categoryAndSearchEventsCarryTheOrderTypeAndTheSearchFields() {
        DefaultMenuCartTracker.trackMenuCategoryShown(42, OrderType.PICKUP, "c7", "Starters", 3)
        awaitEvents(1)
        val shown = Endpoints.analyticsEvents[0].getAsJsonObject("payload")
        // The event name differs with the order type passed in: this call uses PICKUP, while the
        // search below uses DELIVERY.
        assertEquals("PUMenuCategoryShown", shown.get("ename").asString)
        assertEquals("Starters", shown.get("category").asString)
        // rank is sent as a string, so the Int 3 arrives as "3".
        assertEquals("3", shown.get("rank").asString)

        val item = ZMenuItem().apply { id = "i9"; menuName = "Delivery" }
        DefaultMenuCartTracker.trackItemSearched(42, "paneer", item, "sp", true, OrderType.DELIVERY, null, "typed", 180.0, false, listOf("veg", "spicy"), "price")
        awaitEvents(2)
        val searched = Endpoints.analyticsEvents[1].getAsJsonObject("payload")
        assertEquals("O2MenuItemSearched", searched.get("ename").asString)
        assertEquals("menu", searched.get("event_source").asString)
        assertEquals("Delivery", searched.get("detail").asString)
        // The list argument is joined with commas and no spaces into var4.
        assertEquals("veg,spicy", searched.get("var4").asString)
        assertEquals("true", searched.get("var1").asString)
        // This call sends no subtotal key at all, rather than an empty or zero value.
        assertEquals(false, searched.has("subtotal"))
    }
}
