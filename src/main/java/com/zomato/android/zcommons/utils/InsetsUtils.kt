package com.zomato.android.zcommons.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps [view] clear of the system bars: its padding becomes its own padding plus the bars' top
 * inset, and the bottom inset too when [applyBottom] is set.
 */
fun updateInsets(view: View?, applyBottom: Boolean) {
    view ?: return
    val start = view.paddingLeft
    val top = view.paddingTop
    val end = view.paddingRight
    val bottom = view.paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(start + bars.left, top + bars.top, end + bars.right, bottom + if (applyBottom) bars.bottom else 0)
        insets
    }
    ViewCompat.requestApplyInsets(view)
}
