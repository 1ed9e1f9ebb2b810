package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet

/** The older name of [ZIconFontTextView]. */
open class IconFont @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : ZIconFontTextView(context, attrs, defStyleAttr)
