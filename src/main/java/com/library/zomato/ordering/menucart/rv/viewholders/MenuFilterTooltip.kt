package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * The menu filter's tooltip: [text] shown under [anchorView], its text at most [widthRatio] of the screen wide. Its
 * views are built by the merged dispatcher (`ArgPairRunnable`, case 25), which hangs them in a full-screen overlay.
 */
class MenuFilterTooltip(val anchorView: View, val text: String) {
    val widthRatio: Float = 0.7f
}

/**
 * Keeps the tooltip ([tooltipRootView], arrow over content) under its anchor on every layout pass, its arrow at the
 * anchor's left edge, and shows the overlay ([parentLayout]) once the anchor is laid out.
 */
class MenuFilterTooltipLayoutListener(
    private val tooltip: MenuFilterTooltip,
    private val tooltipRootView: View,
    private val parentLayout: View,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val anchor = tooltip.anchorView
        if (anchor.width == 0 && anchor.height == 0) return
        val anchorLocation = IntArray(2)
        anchor.getLocationInWindow(anchorLocation)
        val parentLocation = IntArray(2)
        parentLayout.getLocationInWindow(parentLocation)
        tooltipRootView.x = (anchorLocation[0] - parentLocation[0]).toFloat()
        tooltipRootView.y = (anchorLocation[1] - parentLocation[1] + anchor.height).toFloat()
        parentLayout.visibility = View.VISIBLE
    }
}

/** Takes the overlay ([parentLayout]) out of [rootViewGroup] and stops following the anchor's layout. */
private fun dismissMenuFilterTooltip(
    rootViewGroup: ViewGroup?,
    parentLayout: View,
    tooltip: MenuFilterTooltip,
    layoutListener: ViewTreeObserver.OnGlobalLayoutListener,
) {
    tooltip.anchorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    rootViewGroup?.removeView(parentLayout)
}

/** A touch anywhere on the overlay dismisses the tooltip; the touch is consumed. */
class MenuFilterTooltipTouchListener(
    private val rootViewGroup: ViewGroup?,
    private val parentLayout: View,
    private val tooltip: MenuFilterTooltip,
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener,
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        dismissMenuFilterTooltip(rootViewGroup, parentLayout, tooltip, layoutListener)
        return true
    }
}

/** A tap on the tooltip's content dismisses it. */
class MenuFilterTooltipClickListener(
    private val rootViewGroup: ViewGroup?,
    private val parentLayout: View,
    private val tooltip: MenuFilterTooltip,
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dismissMenuFilterTooltip(rootViewGroup, parentLayout, tooltip, layoutListener)
    }
}
