package com.library.zomato.ordering.postordercart.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Hides the post-order page's full-page confetti once it has played. */
class ConfettiAnimationListener(val fragment: POCFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.fullPageConfettiView.visibility = View.GONE
    }
}
