/*
 * Acts on a row of the booking-actions dialog, taking the restaurant and order id from the summary
 * screen's repository.
 */
package com.zomato.android.book.nitro.summary.view

import android.app.Dialog
import android.content.Intent
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.android.book.models.CancelBookingRequest
import com.zomato.android.book.nitro.summary.adapter.BookingActionItem

/**
 * A tap in the booking-actions dialog: the dialog closes, then modify (code 0) opens the booking
 * screen for the restaurant and cancel (code 1) cancels the booking, as the summary's cancellation
 * result does.
 */
class BookingActionItemClickListener(val activity: NitroBookingSummaryActivity, val dialog: Dialog) {

    fun onItemClicked(item: BookingActionItem) {
        // The dialog closes first, even when there is no view model or repository and nothing else
        // happens.
        dialog.dismiss()
        val repository = activity.summaryViewModel?.repository ?: return
        val restaurant = repository.restaurant
        when (item.code) {
            0 -> {
                val res = BookingItemModelData().apply {
                    // Without a restaurant the booking screen gets id 0 and no name.
                    id = restaurant?.id ?: 0
                    name = restaurant?.name
                }
                activity.startActivity(Intent(activity, CheckAvailabilityActivity::class.java).putExtra("res", res))
            }
            1 -> {
                val request = CancelBookingRequest()
                // The repository's order id wins; the booking's own id is used only when that is
                // null. A missing restaurant id sends an empty resId.
                request.orderId = repository.orderId ?: repository.bookingDetails?.orderId
                request.resId = restaurant?.id?.toString() ?: ""
                activity.summaryViewModel?.setLoading(true)
                // Removing the activity's earlier observers first keeps one result from being
                // handled twice. The new observer then receives the loading state cancelBooking
                // has already posted, since LiveData hands its latest value to a newly active
                // observer.
                activity.bookingViewModel.cancelBookingLiveData.removeObservers(activity)
                activity.bookingViewModel.cancelBooking(request)
                activity.bookingViewModel.cancelBookingLiveData.observe(activity, CancelBookingObserver(activity, request))
            }
        }
    }
}
