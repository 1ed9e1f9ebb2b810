package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Hides the snippet's shimmer and puts it back at the start once its slide ends. */
class ShimmerAnimatorListener(private val snippet: V3ImageTextSnippetType6) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        snippet.shimmerView?.visibility = View.GONE
        snippet.shimmerView?.translationX = 0f
    }
}
