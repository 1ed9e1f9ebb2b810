package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** The kit's spinning progress indicator. */
open class ZProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle,
) : ProgressBar(context, attrs, defStyleAttr) {
    init {
        isIndeterminate = true
    }

    /** Tints the progress in [colorData]'s colour; an unknown colour leaves it as it is. */
    fun setProgressColor(colorData: ColorData?) {
        ViewUtils2.getColorFromData(context, colorData)?.let {
            progressTintList = ColorStateList.valueOf(it)
            indeterminateTintList = ColorStateList.valueOf(it)
        }
    }
}
