package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.view.View

/** Kind 0: a slide-in's frames move [view] down to the animated offset, in pixels. */
class SlideUpdateListener(private val view: View, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.translationY = (animation.animatedValue as Int).toFloat()
    }
}
