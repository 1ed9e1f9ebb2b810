package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The video frame of a type 11 restaurant card; lists count it visible at a lower share than other rows. */
open class Type11VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
