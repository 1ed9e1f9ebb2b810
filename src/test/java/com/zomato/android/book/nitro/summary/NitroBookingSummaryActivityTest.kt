package com.zomato.android.book.nitro.summary

import android.content.Intent
import android.view.View
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.zomato.android.book.network.BookingService
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import android.app.Activity
import android.app.AlertDialog
import com.zomato.android.book.nitro.summary.adapter.BookingActionAdapter
import org.robolectric.shadows.ShadowAlertDialog
import server.AppServer
import server.BookingEndpoints
import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppServerRule
import testsupport.waitFor

/** Booking summary: opened with a booking's order id, the screen shows that booking from the server, with its banner snippet. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NitroBookingSummaryActivityTest {

    @get:Rule
    val server = AppServerRule()

    private fun book(): String {
        val user = BasePreferencesManager.getUserId().toString()
        return runBlocking {
            RetrofitHelper.createService(BookingService::class.java, null).addBooking("bookings", "9", "4", "20:00", "2030-01-01",
                    null, 0, 0, "Asha", "K", "IN", 1, 0, null, null, null, "99999", null, null, null, 1, null, user, null,
                    mutableMapOf(), mutableMapOf()).body()!!.response!!.bookingDetails!!.orderId!!
        }
    }

    @Test
    fun theBookingOfTheOrderIdIsShown() {
        val orderId = book()
        val activity = openSummary(orderId)
        val viewModel = activity.summaryViewModel!!
        waitFor { viewModel.partySize == "4" }
        assertEquals("4", viewModel.partySize)
        assertEquals("Asha K", viewModel.dinerName)
        assertEquals(3, viewModel.repository.getStatusType())
        val banner = activity.binding.imageTextSnippet
        waitFor { banner.visibility == View.VISIBLE }
        assertEquals("Table for 4", banner.titleView.text.toString())
        assertEquals("2030-01-01 at 20:00", banner.subtitleView.text.toString())
    }

    @Test
    fun aTapOnTheMapOpensTheBookedRestaurantsPage() {
        val activity = openSummary(book())
        val viewModel = activity.summaryViewModel!!
        waitFor { viewModel.addressViewModel != null }
        viewModel.addressViewModel.onMapClicked()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ResMenuCartActivity::class.java.name, opened.component?.className)
        assertEquals(9, opened.getIntExtra("res_id", 0))
    }

    private fun openSummary(orderId: String): NitroBookingSummaryActivity {
        val intent = Intent().putExtra("order_id", orderId).putExtra("booking_source", "bookings")
        return Robolectric.buildActivity(NitroBookingSummaryActivity::class.java, intent).setup().get()
    }

    private fun tapCancel(activity: NitroBookingSummaryActivity) {
        val viewModel = activity.summaryViewModel!!
        waitFor { viewModel.statusTimeline != null }
        viewModel.statusTimeline.actionClickListener.onClick(null)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val adapter = dialog.listView.adapter as BookingActionAdapter
        adapter.getView(adapter.items.indexOfFirst { it.code == 1 }, null, dialog.listView).performClick()
    }

    @Test
    fun cancelInTheBookingsActionsDialogCancelsItOnTheServerAndReturnsOk() {
        val orderId = book()
        val activity = openSummary(orderId)
        val viewModel = activity.summaryViewModel!!
        tapCancel(activity)
        waitFor { viewModel.repository.bookingDetails?.status == "cancelled" }
        assertEquals("cancelled", BookingEndpoints.bookings[orderId]!!["status"].asString)
        assertEquals("cancelled", viewModel.repository.bookingDetails?.status)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aCancelTheServerRefusesShowsItsMessageAndKeepsTheScreensResult() {
        val orderId = book()
        val activity = openSummary(orderId)
        waitFor { activity.summaryViewModel!!.statusTimeline != null }
        BookingEndpoints.bookings[orderId]!!.addProperty("status", "declined")
        tapCancel(activity)
        waitFor { ShadowDialog.getLatestDialog() is ZomatoDialogSnippet }
        val refusal = ShadowDialog.getLatestDialog() as ZomatoDialogSnippet
        assertEquals("booking is declined", refusal.messageView.text.toString())
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("confirmed", activity.summaryViewModel!!.repository.bookingDetails?.status)
    }

    @Test
    fun aPendingBookingIsPolledUntilTheRestaurantAnswers() {
        BookingEndpoints.confirmsByHand += "9"
        val orderId = book()
        val activity = openSummary(orderId)
        val viewModel = activity.summaryViewModel!!
        val repository = viewModel.repository
        waitFor { viewModel.statusTimeline != null }
        assertEquals("pending", viewModel.statusTimeline.data.title)
        assertEquals(1, viewModel.statusTimeline.data.iconType)
        // While the restaurant hasn't answered, the booking is fetched again on each tick of its poll.
        val poll = repository.timerTask!!
        fun fetches() = AppServer.received.count { it.path.endsWith("/$orderId/info") }
        BookingEndpoints.restaurantAnswers(orderId, accept = true)
        poll.run()
        waitFor { repository.getStatusType() == 3 }
        assertEquals("confirmed", viewModel.statusTimeline.data.title)
        assertEquals(2, viewModel.statusTimeline.data.iconType)
        // Once answered, the poll stops fetching.
        val before = fetches()
        poll.run()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(before, fetches())
    }
}
