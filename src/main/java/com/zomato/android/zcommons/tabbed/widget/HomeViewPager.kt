package com.zomato.android.zcommons.tabbed.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The home screen's pager of tab pages. */
class HomeViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /** Told about the pager by the screens that hold it. */
    interface Callback {
        /** The pager is let go: its holder drops what it kept for it. */
        fun release()
    }
}
