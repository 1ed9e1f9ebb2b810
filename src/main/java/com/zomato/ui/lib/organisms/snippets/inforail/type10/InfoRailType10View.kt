package com.zomato.ui.lib.organisms.snippets.inforail.type10

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Info rail type 10: once laid out, its height is stored on its [InfoRailDataType10]. */
class InfoRailType10View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
