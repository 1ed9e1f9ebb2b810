/*
 * Opens CheckAvailabilityActivity with a restaurant model and the tr_change source, and waits for
 * its date to be set. It then picks a party size, a slot button and contact details before
 * booking. Bookings land in BookingEndpoints.bookings, and takeSeats writes there directly to fill
 * a slot without going through the screen. The first test goes through DiningPrefActivity for a
 * result and checks that the chosen options travel with the booking and that the summary opens
 * with the new order id. The second fills the slot between picking and booking and expects a
 * refusal.
 */
package com.zomato.android.book.checkavailability.activity

import android.app.Activity
import android.content.Intent
import android.widget.Button
import com.google.gson.JsonObject
import com.zomato.android.book.checkavailability.diningpref.DiningPrefActivity
import com.zomato.android.book.checkavailability.diningpref.DiningPrefRepository
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import server.BookingEndpoints
import testsupport.AppServerRule
import testsupport.await

/** Booking a table as the order-tracking page opens the screen: a party size, a free slot from the server and seating preferences, then the summary; a slot that fills up first is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CheckAvailabilityActivityTest {

    @get:Rule
    val server = AppServerRule()

    private fun open(): CheckAvailabilityActivity {
        // id 9 matches the res_id that takeSeats writes, so the seats taken there count against
        // this restaurant.
        val res = BookingItemModelData().apply { id = 9; name = "Pasta Place" }
        val intent = Intent(RuntimeEnvironment.getApplication(), CheckAvailabilityActivity::class.java)
            .putExtra("res", res).putExtra("source", "tr_change")
        return Robolectric.buildActivity(CheckAvailabilityActivity::class.java, intent).setup().get()
    }

    private fun CheckAvailabilityActivity.pick(time: String, name: String = "Asha") {
        // Slot buttons appear only after the availability reply, so this waits for at least one
        // child.
        await { slotsView.childCount > 0 }
        (0 until slotsView.childCount).map { slotsView.getChildAt(it) as Button }.first { it.text == time }.performClick()
        nameView.setText(name)
        phoneView.setText("99999")
    }

    /** Seats taken at 20:00 on [date] by someone else. */
    private fun takeSeats(date: String, seats: Int) {
        // The key is built from the seat count. Calls with counts 38 and 1 therefore add two
        // bookings, while repeating a count would overwrite the earlier one.
        BookingEndpoints.bookings["x$seats"] = JsonObject().apply {
            addProperty("order_id", "x$seats"); addProperty("res_id", "9"); addProperty("date", date); addProperty("time", "20:00")
            addProperty("status", "confirmed"); addProperty("party_size", seats)
        }
    }

    @Test
    fun aTableForTwoIsBookedAndItsSummaryOpens() {
        val activity = open()
        // Waits for the screen to settle on a date before changing the party size.
        await { activity.date != null }
        // Setting 3 and then 2 checks that the last choice wins, since the stored booking has
        // party_size 2.
        activity.setParty(3)
        activity.setParty(2)
        activity.pick("20:00")
        // Seating preferences for the slot: their screen opens with the restaurant's questions, and its answer goes with the booking.
        activity.askPreferences()
        // Waits until the preferences screen is started for result, then takes it off the shadow's
        // queue.
        await { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(DiningPrefActivity::class.java.name, asked.intent.component?.className)
        assertTrue(asked.intent.hasExtra(DiningPrefRepository.KEY_DINING_PREFERENCE))
        // Returns option ids 11 and 21 as the preferences screen's result.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("chosen_dining_option", arrayListOf("11", "21")))
        activity.book()
        await { activity.isFinishing }
        // The last form POST to /bookings must carry the chosen ids, starting with 11, as
        // preferences_selected.
        assertTrue(AppServer.received.last { it.path == "/bookings" }.body.contains("preferences_selected=11"))
        // single also asserts that this is the only booking on the server.
        val booking = BookingEndpoints.bookings.values.single()
        assertEquals(2, booking["party_size"].asInt)
        assertEquals("20:00", booking["time"].asString)
        val summary = shadowOf(activity).nextStartedActivity
        assertEquals(NitroBookingSummaryActivity::class.java.name, summary.component?.className)
        // The summary is opened with the order id the server assigned.
        assertEquals(booking["order_id"].asString, summary.getStringExtra("order_id"))
    }

    @Test
    fun aSlotThatFillsUpIsRefused() {
        val activity = open()
        await { activity.date != null }
        // 38 seats are taken before the pick and 1 more after it, so the slot is offered when
        // picked but refused at booking.
        takeSeats(activity.date!!, 38)
        activity.pick("20:00")
        takeSeats(activity.date!!, 1)
        activity.book()
        await { activity.messageView.text.isNotEmpty() }
        assertEquals("slot is full", activity.messageView.text.toString())
        // A refused booking keeps the screen open.
        assertTrue(!activity.isFinishing)
        // Only the two entries added by takeSeats exist, so the screen's booking was not stored.
        assertEquals(2, BookingEndpoints.bookings.size)
    }
}
