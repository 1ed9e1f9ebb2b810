package com.zomato.android.book.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.book.network.BookingService
import com.zomato.commons.network.retrofit.RetrofitHelper

/** Makes the [BookingViewModel] of a booking screen, on the booking service. */
class ZBookingViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        BookingViewModel(RetrofitHelper.createService(BookingService::class.java, null)) as T
}
