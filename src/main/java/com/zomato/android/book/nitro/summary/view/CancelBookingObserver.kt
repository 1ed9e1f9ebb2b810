/*
 * Turns each state of a booking-cancellation request into updates on the summary screen. A null
 * value, or a successful reply without booking details, counts as a failure: the loader stops, a
 * connectivity-aware toast appears and the failure is reported for the request. A success with
 * details replaces the repository's booking and notifies its listener. It then broadcasts the
 * change locally, marks the activity result OK and logs an analytics event.
 */
package com.zomato.android.book.nitro.summary.view

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.application.zomato.R
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.zomato.android.book.helpers.DialogDismissListener
import com.zomato.android.book.models.CancelBookingRequest
import com.zomato.android.book.models.CancelBookingResponse
import com.zomato.android.book.viewmodels.BookingViewModel
import com.zomato.commons.network.Resource
import com.zomato.commons.network.Status
import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet

/**
 * Keeps the request so that failure reports and the analytics event name the same order and
 * restaurant that were cancelled. Every branch reads summaryViewModel with !!, so the activity's
 * view model must exist before any value arrives.
 */
class CancelBookingObserver(
    val activity: NitroBookingSummaryActivity,
    val request: CancelBookingRequest
) : Observer<Any?> {
    override fun onChanged(response: Any?) {
        when (response) {
            null -> {
                activity.summaryViewModel!!.setLoading(false)
                NitroBookingSummaryActivity.showNetworkError(activity)
                BookingViewModel.onCancelBookingFailure(request)
            }
            else -> {
                // Any non-null value must be a Resource, or this cast throws; its data may still
                // be null or of another type, and the checks below handle that.
                val responseData = (response as Resource<*>).data
                when (response.status) {
                    Status.SUCCESS -> {
                        if (responseData is CancelBookingResponse && null != responseData.bookingDetails) {
                            activity.summaryViewModel!!.repository.bookingDetails =
                                responseData.bookingDetails
                            // The repository listener may be unset, in which case the safe call
                            // skips the notification.
                            val it = activity.summaryViewModel!!.repository.repositoryListener
                            it?.onDataChanged()
                            // The local broadcast reaches any receiver registered for the
                            // BookingReceiver action. RESULT_OK tells whoever started this
                            // activity that the booking changed.
                            LocalBroadcastManager.getInstance(activity)
                                .sendBroadcast(Intent("BookingReceiver"))
                            activity.setResult(Activity.RESULT_OK)
                            JumboCartEvents.EventBuilder().apply {
                                eventName = "tableRes"
                                action = "cancelBookingSuccess"
                                orderId = request.orderId
                                resId = request.resId
                                // The type is MEDIO when the cancelled booking had medio support
                                // and MEZZO otherwise; the activity defaults isMedioSupport to
                                // true when the result lacked that extra.
                                supportType = if (request.isMedioSupport) "MEDIO" else "MEZZO"
                                status = "cancelBookingSuccess"
                                source = "cancelBooking"
                            }.also {
                                Jumbo.track(it.build())
                            }
                            return
                        } else {
                            activity.summaryViewModel!!.setLoading(false)
                            NitroBookingSummaryActivity.showNetworkError(
                                activity
                            )
                            BookingViewModel.onCancelBookingFailure(
                                request
                            )
                            return
                        }
                    }
                    Status.ERROR -> {
                        // A parsed error body shows the server's message in a dialog that cannot
                        // be cancelled, and the loader is stopped. Both error branches
                        // report the failure.
                        if (responseData is CancelBookingResponse) {
                            activity.summaryViewModel!!.setLoading(false)
                            ZomatoDialogSnippet.ZomatoDialogSnippetBuilder(
                                activity
                            ).apply {
                                message = responseData.message
                                positiveButtonText = activity.resources.getString(R.string.ok)
                                dialogClickListener = DialogDismissListener()
                            }.show()
                                .setCancelable(false)
                        } else {
                            activity.summaryViewModel!!.setLoading(false)
                            NitroBookingSummaryActivity.showNetworkError(
                                activity
                            )
                        }
                        BookingViewModel.onCancelBookingFailure(
                            request
                        )
                    }
                    // LOADING only turns the loader on; any status not listed here is ignored.
                    Status.LOADING -> activity.summaryViewModel!!.setLoading(
                        true
                    )
                    else -> {  }
                }
            }
        }
    }

}
