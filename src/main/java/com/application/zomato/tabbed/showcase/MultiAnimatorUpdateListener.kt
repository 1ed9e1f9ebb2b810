package com.application.zomato.tabbed.showcase

import android.animation.ValueAnimator
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44

/**
 * One animator update listener for several animations, told apart by [type]; type 8 moves a
 * type-44 snippet's colour switch edge to the animated offset.
 */
class MultiAnimatorUpdateListener(private val target: Any, private val type: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            8 -> (target as ZV2ImageTextSnippetType44).colorSwitchOffset = animation.animatedValue as Int
        }
    }
}
