package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet

/** The spinner a snippet shows while its action loads. */
open class ZProgressLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle,
) : ZProgressBar(context, attrs, defStyleAttr)
