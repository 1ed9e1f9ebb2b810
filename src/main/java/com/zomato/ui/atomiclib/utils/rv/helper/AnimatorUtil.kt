package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * Builders of the kit's view animators. A fade in shows the view first; a fade out with
 * goneAtEnd hides it (GONE) when done.
 */
object AnimatorUtil {

    /** Fades [view] in ([fadeIn]) or out over [duration] ms; out hides it at the end when [goneAtEnd]. */
    @JvmStatic
    @JvmOverloads
    fun fadeAnimator(view: View, duration: Long = 300L, fadeIn: Boolean = true, goneAtEnd: Boolean = true): Animator {
        val from = if (fadeIn) 0f else 1f
        val to = if (fadeIn) 1f else 0f
        return ObjectAnimator.ofFloat(view, View.ALPHA, from, to).apply {
            this.duration = duration
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!fadeIn && goneAtEnd) view.visibility = View.GONE
                }
            })
        }
    }

    @JvmStatic
    @JvmOverloads
    fun getFadeAnimator(view: View, duration: Long = 300L, fadeIn: Boolean = true): Animator = fadeAnimator(view, duration, fadeIn)

    @JvmStatic
    @JvmOverloads
    fun fadeIn(view: View, duration: Long = 300L): Animator = fadeAnimator(view, duration, true)

    /** Fades [view] out after [delay] ms; hides it at the end when [goneAtEnd]. */
    @JvmStatic
    @JvmOverloads
    fun fadeOut(view: View, delay: Long = 0L, goneAtEnd: Boolean = true): Animator =
        fadeAnimator(view, 300L, false, goneAtEnd).apply { startDelay = delay }

    @JvmStatic
    @JvmOverloads
    fun createAnimator(view: View, duration: Long = 300L, fadeIn: Boolean = true): Animator = fadeAnimator(view, duration, fadeIn)

    @JvmStatic
    fun getShowAnimator(view: View, duration: Long): Animator = fadeAnimator(view, duration, true)

    @JvmStatic
    fun getHideAnimator(view: View, duration: Long): Animator = fadeAnimator(view, duration, false)

    /** Animates [view]'s alpha from its current value (or [from]) to [to]. */
    @JvmStatic
    fun getAlphaAnimator(view: View, duration: Long, to: Float): Animator = getAlphaAnimator(view, duration, view.alpha, to)

    @JvmStatic
    fun getAlphaAnimator(view: View, duration: Long, from: Float, to: Float): Animator =
        ObjectAnimator.ofFloat(view, View.ALPHA, from, to).apply { this.duration = duration }

    /** Scales [view] from [from] to [to] on both axes. */
    @JvmStatic
    fun getScaleAnimator(view: View, duration: Long, interpolator: TimeInterpolator, from: Float, to: Float): Animator =
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, from, to),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to),
            )
            this.duration = duration
            this.interpolator = interpolator
        }

    @JvmStatic
    fun getScaleAnimator(view: View, duration: Int, interpolator: TimeInterpolator, from: Float, to: Float): Animator =
        getScaleAnimator(view, duration.toLong(), interpolator, from, to)

    /** Scales [view] up to [peak] and back to 1. */
    @JvmStatic
    fun getScaleAnimator(view: View, duration: Long, peak: Float): Animator = scaleAnimator(view, duration, floatArrayOf(peak))

    /** Scales [view] through [values] and back to 1. */
    @JvmStatic
    fun scaleAnimator(view: View, duration: Long, values: FloatArray): Animator {
        val steps = floatArrayOf(1f, *values, 1f)
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, *steps),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, *steps),
            )
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
        }
    }
}
