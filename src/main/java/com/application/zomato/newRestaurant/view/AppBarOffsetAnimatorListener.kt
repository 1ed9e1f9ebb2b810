/*
 * Moves the app bar frame by frame, feeding each animated value into the layout behavior as its
 * top and bottom offset.
 */
package com.application.zomato.newRestaurant.view

import android.animation.ValueAnimator
import com.google.android.material.appbar.AppBarLayout

class AppBarOffsetAnimatorListener(private val activity: ResMenuCartActivity, private val behavior: AppBarLayout.Behavior?, private val animator: ValueAnimator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        activity.setAppBarDragEnabled(false)
        // The animator must produce Int values or this cast throws; a null behavior skips the
        // offset, but dragging is still disabled.
        behavior?.setTopAndBottomOffset(animator.animatedValue as Int)
    }
}
