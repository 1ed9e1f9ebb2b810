package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

/** An image and text card (v3 type 6) over which a shimmer ([shimmerView]) slides across [contentLayout]. */
class V3ImageTextSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var contentLayout: View? = LinearLayout(context).also { addView(it) }

    var shimmerView: View? = View(context).also {
        it.visibility = View.GONE
        addView(it, LayoutParams(resources.getDimensionPixelOffset(com.application.zomato.R.dimen.size_25), LayoutParams.MATCH_PARENT))
    }

    /** The shimmer's colours: clear, a soft white, clear. */
    var shimmerColors: IntArray = intArrayOf(0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF)

    var shimmerAnimator: ObjectAnimator? = null
}
