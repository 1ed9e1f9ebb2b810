package com.zomato.android.zcommons.aerobar

import android.animation.Animator

/**
 * Follows the aerobar's slide in: the bar is shown when the slide starts, and the caller's
 * [listener] hears every step of it.
 */
class AeroBarShowListener(
    private val listener: Animator.AnimatorListener?,
    private val baseAeroBar: BaseAeroBar
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        baseAeroBar.containerView.visibility = android.view.View.VISIBLE
        listener?.onAnimationStart(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        listener?.onAnimationEnd(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        listener?.onAnimationCancel(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        listener?.onAnimationRepeat(animation)
    }
}
