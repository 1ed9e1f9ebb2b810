package com.zomato.ui.atomiclib.utils

import android.animation.Animator
import android.view.View

/** Hides [view] (GONE) when the animation ends. */
open class HideViewAnimatorListener(private val view: View?) : DefaultAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        view?.visibility = View.GONE
    }
}
