package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout

/** The page dots under a pager, drawn on a pill of [indicatorColor]. */
class ViewPager2OverflowIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var indicatorColor: Int = Color.TRANSPARENT
}
