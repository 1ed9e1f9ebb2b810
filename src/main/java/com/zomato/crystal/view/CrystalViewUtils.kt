package com.zomato.crystal.view

import android.view.View
import androidx.core.view.ViewCompat

/** Sizes and insets that the tracking and cart pages apply to their views. */
object CrystalViewUtils {

    /** Pads [view]'s top by [inset] px (the status bar's height), keeping its other paddings. */
    @JvmStatic
    fun setTopInset(view: View?, inset: Int) {
        view ?: return
        view.setPadding(view.paddingLeft, inset, view.paddingRight, view.paddingBottom)
    }

    /** Gives [view] a fixed [height] in px. */
    @JvmStatic
    fun setHeight(view: View?, height: Int) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    /** Hides [view]'s scroll bars; they fade after [fadeDelay] ms where they still show. */
    @JvmStatic
    fun hideScrollBar(view: View, fadeDelay: Int) {
        view.isVerticalScrollBarEnabled = false
        view.isHorizontalScrollBarEnabled = false
        view.scrollBarDefaultDelayBeforeFade = fadeDelay
    }

    /** Pads [view]'s bottom by the window's bottom inset plus [extra] px, as insets arrive. */
    @JvmStatic
    fun applyInset(view: View, extra: Int) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.systemWindowInsetBottom + extra)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
