package com.zomato.android.zcommons.referralScratchCard.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** After the card's pop animation, the slide hint shows with its entry animation. */
class ScratchCardAnimatorListener(private val activity: DetailedScratchCardActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.slcAnimation?.let { anim ->
            activity.binding.slideView?.visibility = android.view.View.VISIBLE
            activity.binding.slideView?.startAnimation(anim)
        }
    }
}
