package com.zomato.android.zcommons.legacyViews.utils

import android.view.View

/** The commons kit's older view helpers, for the screens that still name them. */
object ViewUtils {
    /** Sets [view]'s layout height in px; a view without layout params, or none, is left alone. */
    @JvmStatic
    fun setHeight(view: View?, height: Int) = com.zomato.ui.atomiclib.utils.ViewUtils.setHeight(view, height)

    /** A [size] px circle of [color] with a 1 px ring of [strokeColor] behind [view]. */
    fun setCircleBackground(size: Int, color: Int, strokeColor: Int, view: View?) {
        com.zomato.ui.atomiclib.utils.ViewUtils2.setCircularBackground(view, color, strokeColor, 1)
        (view?.background as? android.graphics.drawable.GradientDrawable)?.setSize(size, size)
    }
}
