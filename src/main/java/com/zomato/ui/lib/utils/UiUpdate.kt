package com.zomato.ui.lib.utils

import android.view.View

/** A change to a screen's views, posted to run once they are on screen. */
fun interface UiUpdate {
    fun applyTo(root: View)
}
