// Stands in for ExoPlayer's control-view layout manager under its shrunk name (p): it shows or hides
// the controls' overflow row (a, the overflow buttons' click, toggles it) and hides the controls (k).
package com.google.android.exoplayer2.ui

import android.view.View

class p(private val controls: View, private val overflow: View) {

    fun k() {
        controls.visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun a(manager: p, view: View?) {
            val overflow = manager.overflow
            overflow.visibility = if (overflow.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}
