/*
 * Moves the floating video view along one axis while a swipe animates: left and right set its x,
 * and any other direction sets its y.
 */
package com.application.zomato.tabbed.home

import android.animation.ValueAnimator

class SwipeAnimationUpdater(private val swipeDirection: HomeActivity.SwipeDirection, private val activity: HomeActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val swipeHorizontally = swipeDirection in listOf(HomeActivity.SwipeDirection.LEFT, HomeActivity.SwipeDirection.RIGHT)
        if (swipeHorizontally) {
            // Animated values must be Int pixel positions; a float animator would make this cast
            // throw.
            activity.binding.floatingVideoView.x = (animation.animatedValue as Int).toFloat()
        } else {
            activity.binding.floatingVideoView.y = (animation.animatedValue as Int).toFloat()
        }
        activity.binding.floatingVideoView.requestLayout()
    }
}
