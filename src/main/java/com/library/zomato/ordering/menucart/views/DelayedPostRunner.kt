/*
 * Responds to a view event by scheduling delayed work on the dialog.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.camera.camera2.internal.TargetTaskRunnable

class DelayedPostRunner(
    private val view: View,
    private val target: AlertDialog
) : ViewEventNotifier.Listener {
    override fun onEvent() {
        // postDelayed queues the runnable on the view's message queue, so it runs on the UI thread
        // 200 ms later.
        view.postDelayed(TargetTaskRunnable(target, 27), 200)
    }
}
