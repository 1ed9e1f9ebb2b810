package com.zomato.android.zmediakit.utils

import android.view.View

/** Sets a view's visibility only when it changes, so no layout pass is asked for needlessly. */
object ViewVisibilityUtils {
    @JvmStatic
    fun setVisibility(view: View?, visibility: Int) {
        if (view != null && view.visibility != visibility) view.visibility = visibility
    }
}
