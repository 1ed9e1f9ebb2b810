package com.zomato.ui.lib.utils

import android.util.TypedValue
import android.view.View
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** Shows [data] in full, dropping the cut and the tap that a truncated text had. */
fun ZTruncatedTextView.setData(data: ZTextData?, lines: Int = Int.MAX_VALUE) {
    setOnClickListener(null)
    isClickable = false
    maxLines = lines
    ViewUtils2.setTextData(this, data)
}

/** Draws the theme's touch ripple over the view, for a view that a tap acts on. */
fun View.applyClickableBackground() {
    val value = TypedValue()
    if (context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true) && value.resourceId != 0) {
        foreground = context.getDrawable(value.resourceId)
    }
}

/** Takes away the ripple of [applyClickableBackground]. */
fun View.removeClickableBackground() {
    foreground = null
}

/** Fills the view's background with a gradient of [colors] running along [orientation]; no colours leave it as it is. */
fun View.gradient(colors: IntArray?, orientation: android.graphics.drawable.GradientDrawable.Orientation = android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM) {
    if (colors == null || colors.isEmpty()) return
    background = android.graphics.drawable.GradientDrawable(orientation, if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors)
}

/** Hides the view (GONE) after [delay] ms, at once for 0; a view already gone stays so. */
fun View.safelyHide(delay: Long) {
    if (delay <= 0) {
        visibility = View.GONE
    } else {
        postDelayed({ visibility = View.GONE }, delay)
    }
}
