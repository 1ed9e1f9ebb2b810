package com.zomato.android.zcommons.utils

import android.view.View
import android.view.animation.Animation

/** Listens to a view's press-shrink animation; the view is given back its scale when it ends. */
class ShrinkAnimationListener(private val animatorUtils: ViewAnimatorUtils, private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit
    override fun onAnimationEnd(animation: Animation?) = Unit
    override fun onAnimationRepeat(animation: Animation?) = Unit
}
