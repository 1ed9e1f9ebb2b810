/*
 * Runs a booking cancellation on the view model's coroutine scope and publishes each stage through
 * one LiveData. A companion method logs a failed cancellation as a tracking event.
 */
package com.zomato.android.book.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.zomato.android.book.models.CancelBookingRequest
import com.zomato.android.book.models.CancelBookingResponse
import com.zomato.android.book.network.BookingService
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.Resource
import kotlinx.coroutines.launch

/**
 * Table-booking actions of a booking's screens. A cancellation posts loading, then success with the
 * server's answer, or an error carrying the answer (or none when the call failed).
 */
class BookingViewModel(private val service: BookingService) : ViewModel() {

    val cancelBookingLiveData = MutableLiveData<Resource<CancelBookingResponse>>()

    fun cancelBooking(request: CancelBookingRequest) {
        // Loading is set before the coroutine starts, so an observer attached right after this
        // call still sees it.
        cancelBookingLiveData.value = Resource.loading()
        // viewModelScope runs on the main thread, so setting value is allowed, and the job is
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            cancelBookingLiveData.value = try {
                // The booking type is fixed to "bookings", and the user id comes from saved
                // preferences as text.
                val response = service.cancelBooking(
                    "bookings", request.orderId, request.reasonId, request.reasonText,
                    BasePreferencesManager.getUserId().toString(), emptyMap()
                )
                val body = response.body()?.response
                // Success needs both a 2xx response and status "success". Otherwise the error
                // carries the message and body when present, so a 500 with no body gives an error
                // with both null.
                if (response.isSuccessful && body?.status == "success") Resource.success(body)
                else Resource.error(body?.message, body)
            } catch (e: Exception) {
                // Any exception thrown by the call becomes an error with its message and no data.
                Resource.error(e.message)
            }
        }
    }

    companion object {
        @JvmStatic
        fun onCancelBookingFailure(request: CancelBookingRequest) {
            JumboCartEvents.EventBuilder().apply {
                eventName = "tableRes"
                action = "cancelBookingFailure"
                orderId = request.orderId
                resId = request.resId
                // Support type is "MEDIO" when the request is flagged so, else "MEZZO".
                supportType = if (request.isMedioSupport) "MEDIO" else "MEZZO"
                status = "cancelBookingFailure"
                source = "cancelBooking"
            }.also { Jumbo.track(it.build()) }
        }
    }
}
