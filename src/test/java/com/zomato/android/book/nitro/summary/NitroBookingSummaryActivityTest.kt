/*
 * Covers NitroBookingSummaryActivity, opened with order_id and booking_source extras, against
 * bookings made on AppServer through BookingService with the stored user id. Tests wait on the
 * summary view model's fields, which fill in after the booking info reply. They cover the shown
 * fields and banner, and the map tap opening the restaurant page. They also cover a full flow from
 * the order-tracking action through CheckAvailabilityActivity into the summary. Finally they cover
 * cancelling through the actions dialog, accepted and refused, and polling a pending booking
 * through the repository's timer task until the restaurant answers.
 */
package com.zomato.android.book.nitro.summary

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemByActionData
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.OpenTableReservationActionData
import org.junit.Assert.assertTrue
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
import testsupport.await
import testsupport.waitFor

/** Booking summary: opened with a booking's order id, the screen shows that booking from the server, with its banner snippet. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NitroBookingSummaryActivityTest {

    @get:Rule
    val server = AppServerRule()

    private fun book(): String {
        // The booking is made for the stored user id, since the server returns a booking's info
        // only to its own user.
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
        // The repository reports status type 3 for this booking.
        assertEquals(3, viewModel.repository.getStatusType())
        val banner = activity.binding.imageTextSnippet
        waitFor { banner.visibility == View.VISIBLE }
        assertEquals("Table for 4", banner.titleView.text.toString())
        // The banner subtitle joins date and time with " at ".
        assertEquals("2030-01-01 at 20:00", banner.subtitleView.text.toString())
    }

    @Test
    fun aTapOnTheMapOpensTheBookedRestaurantsPage() {
        val activity = openSummary(book())
        val viewModel = activity.summaryViewModel!!
        // The address view model exists only once the details have loaded.
        waitFor { viewModel.addressViewModel != null }
        viewModel.addressViewModel.onMapClicked()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ResMenuCartActivity::class.java.name, opened.component?.className)
        // res_id travels as an Int, so getIntExtra returns 0 when it is missing.
        assertEquals(9, opened.getIntExtra("res_id", 0))
    }

    /**
     * Depth-first search for the first TextView whose text equals the argument; returns null when
     * none matches.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /**
     * Returns the view's y position in the window, used to compare vertical order.
     */
    private fun View.top() = IntArray(2).also { getLocationInWindow(it) }[1]

    @Test
    fun aTableForTwoBookedFromOrderTrackingShowsItsSummary() {
        // The order-tracking resolver opens the booking screen of the restaurant.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Runs the order-tracking action resolver for restaurant 9, which starts the booking
        // screen for result from host.
        resolveActionItemByActionData(ActionItemData("open_table_reservation", OpenTableReservationActionData(resId = "9", resName = "Pasta Place")), host)
        // Built from the intent the resolver started, so the booking screen gets exactly the
        // extras it sent.
        val booking = Robolectric.buildActivity(CheckAvailabilityActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        val screen = booking.window.decorView
        await { screen.find("20:00") != null }
        // Opened this way, the party size starts at 2.
        assertEquals("2", booking.partySizeView.text.toString())
        screen.find("20:00")!!.performClick()
        booking.phoneView.setText("99999")
        // Without a name the server refuses the booking, and the screen stays.
        screen.find("Confirm")!!.performClick()
        await { booking.messageView.text.isNotEmpty() }
        // The server's refusal message is shown on the screen.
        assertEquals("name and phone are needed", booking.messageView.text.toString())
        booking.nameView.setText("Meera Rao")
        screen.find("Confirm")!!.performClick()
        // Finishing means the booking went through and the summary was started.
        await { booking.isFinishing }

        val summary = Robolectric.buildActivity(NitroBookingSummaryActivity::class.java, shadowOf(booking).nextStartedActivity).setup().get()
        val shown = summary.binding
        await { shown.containerLayout.visibility == View.VISIBLE }
        // One more idle lets work posted after the container became visible finish before
        // positions are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The date shown is the one the booking screen chose, joined to the slot by a comma.
        assertEquals("${booking.date}, 20:00", shown.dateTime.text.toString())
        assertEquals("2", shown.partySize.text.toString())
        assertEquals("Meera Rao", shown.dinerName.text.toString())
        assertEquals("confirmed", shown.statusTimeline.titleText.text.toString())
        // Each line stands below the one before it, on the screen.
        val lines = listOf(shown.dateTime, shown.partySize, shown.dinerName, shown.statusTimeline.titleText)
        // Each line's bottom must be at or above the next line's top.
        lines.zipWithNext { a, b -> assertTrue(a.top() + a.height <= b.top()) }
        // Each line must also have height and end within the window.
        lines.forEach { assertTrue(it.height > 0 && it.top() + it.height <= summary.window.decorView.height) }
    }

    private fun openSummary(orderId: String): NitroBookingSummaryActivity {
        // The booking_source "bookings" matches the path segment used when the booking was made.
        val intent = Intent().putExtra("order_id", orderId).putExtra("booking_source", "bookings")
        return Robolectric.buildActivity(NitroBookingSummaryActivity::class.java, intent).setup().get()
    }

    private fun tapCancel(activity: NitroBookingSummaryActivity) {
        val viewModel = activity.summaryViewModel!!
        // The status timeline appears after the details load, and its action opens the actions
        // dialog.
        waitFor { viewModel.statusTimeline != null }
        viewModel.statusTimeline.actionClickListener.onClick(null)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val adapter = dialog.listView.adapter as BookingActionAdapter
        // Picks the row with code 1 by its code rather than its position, then clicks the view the
        // adapter builds for it.
        adapter.getView(adapter.items.indexOfFirst { it.code == 1 }, null, dialog.listView).performClick()
    }

    @Test
    fun cancelInTheBookingsActionsDialogCancelsItOnTheServerAndReturnsOk() {
        val orderId = book()
        val activity = openSummary(orderId)
        val viewModel = activity.summaryViewModel!!
        tapCancel(activity)
        // Waits for the repository's copy to update after the server reply.
        waitFor { viewModel.repository.bookingDetails?.status == "cancelled" }
        assertEquals("cancelled", BookingEndpoints.bookings[orderId]!!["status"].asString)
        assertEquals("cancelled", viewModel.repository.bookingDetails?.status)
        // A successful cancel sets RESULT_OK for the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aCancelTheServerRefusesShowsItsMessageAndKeepsTheScreensResult() {
        val orderId = book()
        val activity = openSummary(orderId)
        waitFor { activity.summaryViewModel!!.statusTimeline != null }
        // Marking the booking declined on the server after the screen loaded makes the server
        // refuse the cancel.
        BookingEndpoints.bookings[orderId]!!.addProperty("status", "declined")
        tapCancel(activity)
        waitFor { ShadowDialog.getLatestDialog() is ZomatoDialogSnippet }
        val refusal = ShadowDialog.getLatestDialog() as ZomatoDialogSnippet
        // The server's message is shown in a ZomatoDialogSnippet.
        assertEquals("booking is declined", refusal.messageView.text.toString())
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // The local copy keeps the status it loaded.
        assertEquals("confirmed", activity.summaryViewModel!!.repository.bookingDetails?.status)
    }

    @Test
    fun aPendingBookingIsPolledUntilTheRestaurantAnswers() {
        // Bookings at restaurant 9 now wait for restaurantAnswers, so the new booking stays
        // pending.
        BookingEndpoints.confirmsByHand += "9"
        val orderId = book()
        val activity = openSummary(orderId)
        val viewModel = activity.summaryViewModel!!
        val repository = viewModel.repository
        val status = activity.binding.statusTimeline.titleText
        await { status.text.toString() == "pending" }
        assertEquals(View.VISIBLE, activity.binding.containerLayout.visibility)
        // The timeline's icon type is 1 while pending and 2 after confirmation.
        assertEquals(1, viewModel.statusTimeline.data.iconType)
        // While the restaurant hasn't answered, the booking is fetched again on each tick of its poll.
        val poll = repository.timerTask!!
        fun fetches() = AppServer.received.count { it.path.endsWith("/$orderId/info") }
        // The answer is given before the tick, so the next fetch sees the confirmation.
        BookingEndpoints.restaurantAnswers(orderId, accept = true)
        poll.run()
        await { status.text.toString() == "confirmed" }
        assertEquals(2, viewModel.statusTimeline.data.iconType)
        // Once answered, the poll stops fetching.
        val before = fetches()
        poll.run()
        // Idling lets anything the tick posted run before the count.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(before, fetches())
    }
}
