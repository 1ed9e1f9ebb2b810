package com.zomato.android.zcommons.dateRangePicker.interfaces

/** The date bar over a date range picker: shows the range's two ends in the given state. */
interface DateNavBarCallback {
    fun setDateRange(state: Int, startDate: String?, endDate: String?)
}
