package com.library.zomato.ordering.menucart.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs [onEnd] once the animation it listens to ends. */
class AnimationEndListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
