/*
 * Fades the floating video view by copying each animated value, which must be a Float, into its
 * alpha.
 */
package com.application.zomato.tabbed.home

import android.animation.ValueAnimator

class HomeFadeAnimationUpdater(val activity: HomeActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        activity.binding.floatingVideoView.alpha = animation.animatedValue as Float
        activity.binding.floatingVideoView.requestLayout()
    }
}
