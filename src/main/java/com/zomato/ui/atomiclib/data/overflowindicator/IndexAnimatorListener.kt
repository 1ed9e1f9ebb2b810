/*
 * Copies each animated size into one slot of the indicator's size array, then redraws; the bounds
 * check skips slots lost when count replaces the array.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.animation.ValueAnimator

class IndexAnimatorListener(
    private val index: Int,
    private val indicator: OverflowPagerIndicatorV2
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (index >= 0 && index < indicator.indicatorSizes.size) {
            indicator.indicatorSizes[index] = animation.animatedValue as Int
        }
        indicator.invalidate()
    }
}
