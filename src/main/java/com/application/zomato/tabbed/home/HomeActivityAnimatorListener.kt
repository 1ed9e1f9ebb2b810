/*
 * Listens to an animator and makes the home activity's constraint layout visible as soon as the
 * animation starts; end, cancel and repeat do nothing.
 */
package com.application.zomato.tabbed.home

import android.animation.Animator
import android.view.View

class HomeActivityAnimatorListener(val activity: HomeActivity): Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {
        activity.binding.constraintLayout.visibility = View.VISIBLE
    }
}
