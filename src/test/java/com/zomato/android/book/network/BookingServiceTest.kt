/*
 * Exercises BookingService against AppServer through Retrofit. Suspend calls are wrapped in
 * runBlocking, and Call-based ones are executed directly. add posts a booking for restaurant 9 at
 * a fixed slot with a party size and user, then returns the response body. The tests add, read,
 * cancel and list bookings and check that a slot runs out. They also check the rating rules and
 * that PostWrapper adds app query parameters to its form POST.
 */
package com.zomato.android.book.network

import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer
import testsupport.AppServerRule

/** Table bookings through BookingService and PostWrapper to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BookingServiceTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * A getter, so each use creates a new service through RetrofitHelper.
     */
    private val service get() = RetrofitHelper.createService(BookingService::class.java, null)

    /**
     * The party size is passed as a string, and user defaults to u1.
     */
    private fun add(size: String, user: String = "u1") = runBlocking {
        service.addBooking("bookings", "9", size, "20:00", "2030-01-01", null, 0, 0, "Asha", "K", "IN", 1, 0,
                null, null, null, "99999", null, null, null, 1, null, user, null, mutableMapOf(), mutableMapOf()).body()!!.response!!
    }

    @Test
    fun bookingIsAddedReadCancelledAndTheSlotFillsUp() {
        val booking = add("6")
        assertEquals("success", booking.status)
        val orderId = booking.bookingDetails!!.orderId!!

        val info = service.getBookingInfo("bookings", orderId, "u1", emptyMap()).execute().body()!!
        assertEquals("confirmed", info.bookingDetails!!.status)
        // Reading the booking as u2 fails, because it belongs to u1.
        assertEquals("failed", service.getBookingInfo("bookings", orderId, "u2", emptyMap()).execute().body()!!.status)

        // Six bookings of six in one slot. After this, availability for six is refused and 20:00
        // is no longer among the slots.
        repeat(5) { add("6") }
        val check = runBlocking { service.checkAvailability("9", "6", "20:00", "2030-01-01", null, null, null, null, null, null, emptyMap()).body()!! }
        assertFalse(check.isAvailable)
        assertFalse("20:00" in check.slots!!)

        val cancelled = runBlocking { service.cancelBooking("bookings", orderId, "1", null, "u1", emptyMap()).body()!!.response!! }
        assertEquals("cancelled", cancelled.bookingDetails!!.status)
        // Cancelling the same booking a second time fails.
        assertEquals("failed", runBlocking { service.cancelBooking("bookings", orderId, "1", null, "u1", emptyMap()).body()!!.response!!.status })
        // History still lists all six bookings, including the cancelled one.
        assertEquals(6, runBlocking { service.getBookingHistory("u1", emptyMap()).body()!!.bookings!!.size })
    }

    @Test
    fun ratingNeedsStarsUnlessNoShowAndABadPartyIsRefused() {
        val orderId = add("2").bookingDetails!!.orderId
        // Per the test's name, a rating without stars is accepted only as a no-show. The two calls
        // differ in the third argument and in which later value is given.
        assertEquals("failed", service.rateBooking("bookings", orderId, "0", "7", null, null, emptyMap()).execute().body()!!.status)
        assertEquals("success", service.rateBooking("bookings", orderId, "1", null, "3", null, emptyMap()).execute().body()!!.status)
        // A party of 11 is refused; the config below reports max_party_size 10.
        assertEquals("failed", add("11").status)
    }

    @Test
    fun postWrapperSendsTheFormWithTheAppParameters() {
        val url = AppServer.baseUrl + "bookings/config?x=1"
        // The url already carries x=1, and the server must still see the app parameters in the
        // query.
        val response = PostWrapper.sendPost(url, FormBody.Builder().add("res_id", "9").build())!!
        assertTrue(response.body!!.string().contains("\"max_party_size\":10"))
        assertTrue(AppServer.received.last().query.containsKey("android_version"))
        assertTrue(AppServer.received.last().query.containsKey("uuid"))
    }
}
