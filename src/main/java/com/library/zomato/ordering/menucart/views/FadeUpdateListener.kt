package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.view.View

/** Kind 0: a fade-in's frames set [view]'s alpha to the animated value. */
class FadeUpdateListener(private val view: View, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.alpha = animation.animatedValue as Float
    }
}
