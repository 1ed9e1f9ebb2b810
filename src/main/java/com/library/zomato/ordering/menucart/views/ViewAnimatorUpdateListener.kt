package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.view.View

/**
 * Applies an animator's value to [view] as [kind] says: 2 makes the value the view's width, so a
 * timeline's connecting link fills from none to its full width.
 */
class ViewAnimatorUpdateListener(private val view: View, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (kind == 2) {
            val params = view.layoutParams ?: return
            params.width = (animation.animatedValue as Float).toInt()
            view.layoutParams = params
        }
    }
}
