/*
 * Finishes or cancels the animation that restores the PIP on HomeActivity. Both paths resync mute
 * with VideoPreferences and clear activity.pipAnimator.
 */
package com.application.zomato.tabbed.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.RectF
import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

class PipRestoreAnimatorListener(
    val activity: HomeActivity,
    val originalBounds: RectF
) : AnimatorListenerAdapter() {
    /**
     * Android calls onAnimationEnd after onAnimationCancel, so this flag stops the end logic from
     * running a second time.
     */
    private var cancelled = false

    override fun onAnimationEnd(animation: Animator) {
        if (cancelled) {
            cancelled = false
            return
        }
        activity.updatePipState(2)
        // When preferences say unmuted, the PIP view model's mute state is toggled.
        if (!VideoPreferences.isMuted) {
            activity.pipVideoViewModel?.toggleMute()
        }
        activity.pipAnimator = null
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
        // Only when the full PIP is shown (null counts as not shown), the view snaps back to
        // originalBounds at scale 1, with the small view hidden by alpha 0.
        if (activity.isFullPipShown == true) {
            activity.binding.floatingFullVideoView.visibility = View.VISIBLE
            activity.binding.floatingFullVideoView.y = originalBounds.top
            activity.binding.floatingFullVideoView.x = originalBounds.left
            activity.binding.floatingFullVideoView.scaleY = 1f
            activity.binding.floatingFullVideoView.scaleX = 1f
            activity.binding.floatingVideoView.alpha = 0f
            activity.updatePipState(2)
        }
        if (!VideoPreferences.isMuted) {
            activity.pipVideoViewModel?.toggleMute()
        }
        activity.pipAnimator = null
    }
}
