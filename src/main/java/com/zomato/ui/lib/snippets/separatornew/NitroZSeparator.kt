package com.zomato.ui.lib.snippets.separatornew

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZSeparator

/** A [ZSeparator] that can be made with its type; at least 1dp high when its height wraps. */
open class NitroZSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ZSeparator(context, attrs, defStyleAttr) {

    constructor(context: Context, type: Int) : this(context) {
        setZSeparatorType(type)
    }

    init {
        minimumHeight = Math.max(1, resources.displayMetrics.density.toInt())
    }

    fun setZSeparatorType(type: Int) = setSeparatorType(type)
}
