package com.zomato.android.book.nitro.summary.repository

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.zomato.android.book.asyncs.GetBookingDetails
import com.zomato.android.book.models.BookingDetails
import com.zomato.ui.android.mvvm.repository.Repository
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import java.util.Timer
import java.util.TimerTask

/**
 * The booking that the summary screen shows: fetched by order id, kept with its restaurant, and
 * fetched again every [POLL_MS] while the booking still waits for the restaurant's answer.
 */
class BookingSummaryRepository(@JvmField val bundle: Bundle?, @JvmField var callback: Repository.Callback?) : Repository() {

    /** Told when the booking changed outside a fetch (for example after a cancellation). */
    fun interface RepositoryListener {
        fun onDataChanged()
    }

    @JvmField var bookingDetails: BookingDetails? = null
    @JvmField var restaurant: RestaurantCompact? = null
    @JvmField var orderId: String? = null
    @JvmField var bookingSource: String? = null
    @JvmField var timer: Timer? = null
    @JvmField var timerTask: TimerTask? = null
    @JvmField var bookingDetailsTask: GetBookingDetails? = null
    @JvmField var repositoryListener: RepositoryListener? = null

    private var statusType = STATUS_WAITING
    private val main = Handler(Looper.getMainLooper())

    /** 3 confirmed or seated, 2 cancelled, 4 declined, 1 waiting for the restaurant. */
    fun getStatusType(): Int = statusType

    fun fetchBookingDetails() {
        callback?.onFetchStarted()
        bookingDetailsTask?.let { it.callback = null; it.call?.cancel() }
        bookingDetailsTask = GetBookingDetails(bookingSource ?: "bookings", orderId, object : GetBookingDetails.Callback {
            override fun onBookingDetailsFetched(details: BookingDetails) {
                bookingDetails = details
                processBookingDetails()
                callback?.onDataFetched()
            }

            override fun onBookingDetailsFailed(reason: String?) {
                callback?.onFetchFailed(reason)
            }
        }).also { it.execute() }
    }

    /** Takes the restaurant and status from the booking, and polls while the booking waits. */
    fun processBookingDetails() {
        val details = bookingDetails ?: return
        details.restaurant?.let { restaurant = it }
        statusType = when (details.status) {
            "confirmed", "seated" -> 3
            "cancelled" -> 2
            "declined" -> 4
            else -> STATUS_WAITING
        }
        if (statusType == STATUS_WAITING && timer == null && callback != null) {
            val task = object : TimerTask() {
                override fun run() {
                    main.post { if (statusType == STATUS_WAITING && callback != null) fetchBookingDetails() else cancel() }
                }
            }
            timerTask = task
            timer = Timer("booking-poll", true).apply { schedule(task, POLL_MS, POLL_MS) }
        }
    }

    companion object {
        const val STATUS_WAITING = 1
        const val POLL_MS = 30_000L
    }
}
