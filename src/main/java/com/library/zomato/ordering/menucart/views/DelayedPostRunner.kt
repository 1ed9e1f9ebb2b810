package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.appcompat.app.g_2

class DelayedPostRunner(
    private val view: View,
    private val target: g_2
) : ViewEventNotifier.Listener {
    override fun onEvent() {
        // Dismisses the dialog 200 ms after each event, on the view's message queue.
        view.postDelayed({ target.dismiss() }, 200)
    }
}
