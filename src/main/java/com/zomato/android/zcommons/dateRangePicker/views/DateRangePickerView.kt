package com.zomato.android.zcommons.dateRangePicker.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.util.Date

/** A calendar to pick a date range; it tells an [OnDateRangeChangedListener] of each change. */
class DateRangePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnDateRangeChangedListener {
        /** The range picked so far: [endDate] is null until a second date is picked. */
        fun onDateRangeChanged(startDate: Date?, endDate: Date?)
    }
}
