package com.zomato.android.book.asyncs

import com.zomato.android.book.models.BookingDetails
import com.zomato.android.book.network.BookingService
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Response

/**
 * Fetches one booking (with its restaurant) from the booking service. [call] can be cancelled, and
 * clearing [callback] drops a result that arrives later.
 */
class GetBookingDetails(
    private val bookingType: String,
    private val orderId: String?,
    @JvmField var callback: Callback?
) {
    /** Told of the booking, or of why it could not be had. */
    interface Callback {
        fun onBookingDetailsFetched(details: BookingDetails)

        fun onBookingDetailsFailed(reason: String?)
    }

    @JvmField
    var call: Call<BookingDetails.ResponseContainer>? = null

    fun execute() {
        val service = RetrofitHelper.createService(BookingService::class.java, null)
        call = service.getBookingInfo(bookingType, orderId.toString(), BasePreferencesManager.getUserId().toString(), emptyMap())
        call?.enqueue(object : retrofit2.Callback<BookingDetails.ResponseContainer> {
            override fun onResponse(c: Call<BookingDetails.ResponseContainer>, response: Response<BookingDetails.ResponseContainer>) {
                val body = response.body()
                val details = body?.bookingDetails
                if (body?.status == "success" && details != null) callback?.onBookingDetailsFetched(details)
                else callback?.onBookingDetailsFailed(body?.message)
            }

            override fun onFailure(c: Call<BookingDetails.ResponseContainer>, t: Throwable) {
                if (!c.isCanceled) callback?.onBookingDetailsFailed(t.message)
            }
        })
    }
}
