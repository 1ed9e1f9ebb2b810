package com.zomato.ui.atomiclib.utils

import android.animation.Animator

/** An animator listener that does nothing; subclasses take the callbacks they need. */
open class DefaultAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
