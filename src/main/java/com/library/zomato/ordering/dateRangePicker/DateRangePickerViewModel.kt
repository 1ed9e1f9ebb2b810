package com.library.zomato.ordering.dateRangePicker

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.dateRangePicker.interfaces.DateNavBarCallback
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The state of a date range picker: the range picked, whether its end is picked, the date bar
 * ([callbackRef], held weakly) and the debounced load of the range ([debounceNetworkCall], which
 * hands the range to [loadRange]).
 */
class DateRangePickerViewModel(
    callback: DateNavBarCallback?,
    private val loadRange: (Date?, Date?) -> Unit,
) : ViewModel() {

    var startDate: Date? = null
    var endDate: Date? = null
    val isEndDateSelected = MutableLiveData<Boolean>()
    val dateFormat: DateFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
    val callbackRef = WeakReference(callback)
    val handler = Handler(Looper.getMainLooper())
    val debounceDelayMs = 500L

    /** Loads the range it was last given, once the picking settles. */
    inner class DebouncedLoad : Runnable {
        var startDate: Date? = null
        var endDate: Date? = null

        override fun run() = loadRange(startDate, endDate)
    }

    val debounceNetworkCall = DebouncedLoad()
}
