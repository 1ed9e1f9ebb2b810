/*
 * Builds BookingRatingViewModel from a bundle with order, user and restaurant name, against
 * booking 5001 seeded in BookingEndpoints before each test. open attaches a RatingStore callback
 * that records either "submitted" or the failure message, then waits for the feedback item. check
 * builds a real ZCheckboxGroup from an item's check items and listeners and clicks one child, so
 * selection goes through the listeners the view model supplies. One test sends a no-show with a
 * reason, and the other changes star counts and checks which reasons stay picked.
 */
package com.zomato.android.book.nitro.ratebooking

import android.os.Bundle
import android.view.View
import com.google.gson.JsonObject
import com.zomato.android.book.viewmodels.CheckItemVM
import com.zomato.ui.android.buttonSet.ButtonSetItemListener
import com.zomato.ui.android.buttonSet.ZCheckboxGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.AppServer
import server.BookingEndpoints
import testsupport.waitFor

/** Rating a booking on the stand-in server: not visited with a reason, and a visit's stars with theirs. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BookingRatingViewModelTest {

    @Before
    fun startServer() {
        AppServer.start()
        BookingEndpoints.bookings["5001"] = JsonObject().apply {
            addProperty("order_id", "5001"); addProperty("status", "confirmed"); addProperty("user_id", "u1")
        }
    }

    @After
    fun stopServer() {
        AppServer.stop()
    }

    private fun open(): Pair<BookingRatingViewModel, Array<String?>> {
        val bundle = Bundle().apply {
            putString(RatingStore.KEY_ORDER_ID, "5001"); putString(RatingStore.KEY_USER_ID, "u1"); putString(RatingStore.KEY_RES_NAME, "Cafe")
        }
        // An empty host object, since the tests need none of its callbacks.
        val vm = BookingRatingViewModel(bundle, object : BookingRatingViewModel.BookingRatingHost {})
        // A one-element array lets the callback object store a result that the test reads after
        // waiting.
        val outcome = arrayOfNulls<String>(1)
        vm.store.ratingCallback = object : RatingStore.RatingCallback {
            override fun onRatingSubmitted() { outcome[0] = "submitted" }
            override fun onRatingFailed(message: String?) { outcome[0] = message }
        }
        // Waits for the feedback item, which the no-show test later clicks into.
        waitFor { vm.feedbackItem != null }
        return vm to outcome
    }

    @Suppress("UNCHECKED_CAST")
    private fun check(item: com.zomato.ui.android.nitro.responseitem.ResponseItemVM<*>, index: Int) {
        val group = ZCheckboxGroup(RuntimeEnvironment.getApplication())
        group.setItems(item.items as ArrayList<CheckItemVM>, item.checkboxSelector as ButtonSetItemListener<CheckItemVM>?,
            item.checkboxGroup as ZCheckboxGroup.CheckboxGroupItemListener<CheckItemVM>?)
        // The index is the child position in the group, and it decides which reason id is sent.
        group.getChildAt(index).performClick()
    }

    @Test
    fun notVisitedWithAReasonIsSentAsANoShow() {
        val (vm, outcome) = open()
        assertEquals("Cafe", vm.pageHeader.pageTitle)
        assertEquals("Did you visit the restaurant?", vm.qaBinaryItem.label)
        // The primary button sets selectedOption to 2, the not-visited path.
        vm.qaBinaryItem.primaryClickListener.onClick(View(RuntimeEnvironment.getApplication()))
        assertEquals(2, vm.selectedOption)
        // Submit stays disabled until a reason is chosen.
        assertFalse(vm.submitEnabled)

        check(vm.feedbackItem, 1)
        assertTrue(vm.submitEnabled)
        assertTrue(vm.feedbackItem.selected)
        vm.submitClickListener.onClick(null)
        waitFor { outcome[0] != null }
        assertEquals("submitted", outcome[0])
        assertEquals("no_show", BookingEndpoints.bookings["5001"]!!["rating"].asString)
        // Child 1 of the feedback group sends reason id 2.
        assertEquals("2", BookingEndpoints.bookings["5001"]!!["rating_reason_id"].asString)
    }

    @Test
    fun starsPickTheirReasonsAndKeepMatchingOnes() {
        val (vm, outcome) = open()
        // The secondary button takes the visited path, where stars are asked.
        vm.qaBinaryItem.secondaryClickListener.onClick(View(RuntimeEnvironment.getApplication()))
        vm.ratingItem.ratingListener.onRatingSelected(2)
        check(vm.ratingItem.response, 1)
        // At 2 stars, child 1 is reason id 11.
        assertEquals(arrayListOf(11), vm.store.selectedReasonIds)
        // "Food" is also a reason at 5 stars, so it stays picked.
        vm.ratingItem.ratingListener.onRatingSelected(5)
        // The selection is now 21 from the 5-star list, and its box at index 1 stays checked.
        assertEquals(arrayListOf(21), vm.store.selectedReasonIds)
        assertTrue((vm.ratingItem.response.items[1] as CheckItemVM).checked)

        vm.submitClickListener.onClick(null)
        waitFor { outcome[0] != null }
        // The stored rating is the last star count, 5, not the earlier 2.
        assertEquals("5", BookingEndpoints.bookings["5001"]!!["rating"].asString)
    }
}
