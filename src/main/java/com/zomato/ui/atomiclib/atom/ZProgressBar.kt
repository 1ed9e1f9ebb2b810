package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The kit's spinning progress indicator. */
open class ZProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle,
) : ProgressBar(context, attrs, defStyleAttr) {
    init {
        isIndeterminate = true
    }
}
