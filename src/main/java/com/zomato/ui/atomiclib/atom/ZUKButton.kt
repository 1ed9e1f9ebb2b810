package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet

/** The older name of [ZButton]. */
open class ZUKButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle,
) : ZButton(context, attrs, defStyleAttr)
