package com.zomato.android.zcommons.legacyViews.utils

import android.view.View

object ViewUtils {
    /** Sets [view]'s height to [height] px; a view without layout params or a null view is left as it is. */
    @JvmStatic
    fun setHeight(view: View?, height: Int) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }
}
