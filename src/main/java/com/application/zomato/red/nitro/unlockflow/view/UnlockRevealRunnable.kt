/*
 * Puts the unlock progress overlay over a list row: it shows progressContainer, dims the list,
 * moves the container to the row's height and runs the bar from 0.
 */
package com.application.zomato.red.nitro.unlockflow.view

import android.view.View
import android.widget.ProgressBar
import com.application.zomato.databinding.ActivityGoldUnlockBinding
import com.zomato.ui.lib.utils.ProgressBarAnimation

class UnlockRevealRunnable(
    @JvmField val activity: GoldUnlockActivity,
    @JvmField val position: Int,
    @JvmField val bar: ProgressBar,
    @JvmField val animation: ProgressBarAnimation
) : Runnable {

    override fun run() {
        with(activity.binding as ActivityGoldUnlockBinding) {
            progressContainer.visibility = View.VISIBLE
            recyclerView.alpha = activity.dimmedListAlpha
            with(recyclerView.layoutManager) {
                // With no layout manager or no view, the overlay stays shown but is not moved or
                // animated.
                val view = this?.C(position)
                view?.also {
                    // Offsets from the container's laid-out top, e.g. row y 400 and top 100 give
                    // 300.
                    progressContainer.translationY = it.y - progressContainer.top
                    bar.progress = 0
                    bar.startAnimation(animation)
                }
            }
        }
    }
}
