package com.zomato.android.zcommons.dateRangePicker

import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import java.lang.ref.WeakReference

/** A sheet to pick a date range; its "clear" tells the listener, held weakly by the view model. */
class DateRangePickerFragment : BaseBottomSheetProviderFragment() {

    interface Listener {
        fun onDateRangeCleared()

        /** The range picked; null and null once it is cleared. */
        fun onDateRangeSelected(startDate: Long?, endDate: Long?)
    }

    class ViewModel(listener: Listener?) {
        val listenerReference: WeakReference<Listener?> = WeakReference(listener)
    }

    var viewModel: ViewModel = ViewModel(null)

    companion object {
        @JvmStatic
        fun newInstance(listener: Listener?): DateRangePickerFragment =
            DateRangePickerFragment().apply { viewModel = ViewModel(listener) }
    }
}
