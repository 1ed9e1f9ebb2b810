/*
 * Runs when a PIP animation ends. A supplied onEndAction takes precedence; otherwise, when
 * dismissVideos is set and a PIP view model exists, it resumes PIPViewModel.activeViewModel if its
 * playerState is 3.
 */
package com.application.zomato.tabbed.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import pip.PIPViewModel

class PipEndAnimatorListener(
    val onEndAction: (() -> Unit)?,
    val dismissVideos: Boolean,
    val activity: HomeActivity
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val action = onEndAction
        if (action != null) {
            action()
        } else if (dismissVideos && activity.pipVideoViewModel != null) {
            val viewModel = PIPViewModel.activeViewModel
            if (viewModel?.playerState == 3) {
                viewModel.playVideo()
            }
        }
    }
}
