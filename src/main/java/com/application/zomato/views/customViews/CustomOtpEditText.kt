package com.application.zomato.views.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupWindow

/** The one-time code field: it holds the [editText] that the code is typed or pasted into. */
open class CustomOtpEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val editText: EditText = EditText(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }

    /** The paste prompt shown over the field, while it is up; a paste dismisses it. */
    var pastePopup: PopupWindow? = null
}
