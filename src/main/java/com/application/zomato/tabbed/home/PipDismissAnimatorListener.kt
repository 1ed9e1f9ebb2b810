/*
 * Finishes a PIP dismiss animation on HomeActivity by either tearing down both video view models
 * or only pausing them, and then hides the animated view in both cases.
 */
package com.application.zomato.tabbed.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class PipDismissAnimatorListener(
    val resetVideos: Boolean,
    val activity: HomeActivity,
    val dismissStatus: HomeActivity.PIPDismissStatus,
    val view: View
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (resetVideos) {
            if (activity.pipVideoViewModel != null && activity.fullPipVideoViewModel != null) {
                // Tracking runs before release, so the click is recorded only while both view
                // models still exist, with expansion, PIP state and dismiss status as extra
                // values.
                com.google.android.play.core.appupdate.d_2.u_2?.getTrackingHelper()?.trackClick(
                    activity.mediaOverlay?.dismissButton,
                    hashMapOf(
                        "var2" to activity.isPipExpanded.toString(),
                        "var3" to activity.getPipState().toString(),
                        "var4" to dismissStatus.toString()
                    )
                )
            }
            activity.pipVideoViewModel?.releaseVideo()
            activity.fullPipVideoViewModel?.releaseVideo()
            // Once these are nulled, later dismisses skip tracking and the safe calls above do
            // nothing.
            activity.pipVideoViewModel = null
            activity.fullPipVideoViewModel = null
        } else {
            activity.pipVideoViewModel?.pauseVideo()
            activity.fullPipVideoViewModel?.pauseVideo()
        }
        view.visibility = View.GONE
    }
}
