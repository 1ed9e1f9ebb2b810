package com.zomato.android.zcommons.utils

import android.view.View
import android.view.animation.Animation

/** Listens to a view's bounce-back animation, clearing it from the view once it ends. */
class BounceAnimationListener(private val animatorUtils: ViewAnimatorUtils, private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit
    override fun onAnimationEnd(animation: Animation?) = view.clearAnimation()
    override fun onAnimationRepeat(animation: Animation?) = Unit
}
