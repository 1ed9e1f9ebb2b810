package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A chat form's date range field; a tap hands the field's id to its [DateRangeListener]. */
class ChatDateRangePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface DateRangeListener {
        fun onDateRangePickerClicked(id: String)
    }

    class ViewData(val id: String?)

    var viewData: ViewData? = null
}
