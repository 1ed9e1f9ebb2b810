package com.zomato.ui.lib.utils

import android.view.View

/** Fades [view] out and hides it once faded. */
class HideViewRunnable(private val view: View?) : Runnable {
    override fun run() {
        val v = view ?: return
        v.animate().alpha(0f).setDuration(300L).withEndAction { v.visibility = View.GONE }.start()
    }
}
