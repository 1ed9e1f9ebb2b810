package com.zomato.android.zcommons.legacyViews.utils

import android.view.View

/** The commons kit's older view helpers, for the screens that still name them. */
object ViewUtils {
    /** Sets [view]'s layout height in px; a view without layout params, or none, is left alone. */
    @JvmStatic
    fun setHeight(view: View?, height: Int) = com.zomato.ui.atomiclib.utils.ViewUtils.setHeight(view, height)
}
