package com.application.zomato.genericcart

import android.animation.ValueAnimator
import android.view.View
import com.application.zomato.login.ZomatoActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Applies an int animation's current value to [target], by [type]: 0 the peek height of a bottom
 * sheet's behavior; 1 the login screen's current page, slid up by the value so its field stays above
 * the keyboard.
 */
class ActivityAnimationUpdater(private val target: Any, private val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        when (type) {
            0 -> (target as BottomSheetBehavior<View>).peekHeight = value
            1 -> (target as ZomatoActivity).currentPageViews?.root?.translationY = -value.toFloat()
        }
    }
}
