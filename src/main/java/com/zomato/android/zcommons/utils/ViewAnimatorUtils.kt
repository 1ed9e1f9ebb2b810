package com.zomato.android.zcommons.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.animation.LayoutTransition
import android.view.animation.OvershootInterpolator
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.logging.CommonsLogger

/**
 * Animations that draw the eye to a call to action ("glow"): a pulse of a container, a bobbing map
 * pin, a press bounce, and fades. Each glow runs under a key (such as "cart_checkout_button"); one
 * key runs one glow at a time. A tap within [glowDuration] of a glow's start counts as a glow tap,
 * and the shown and tapped counts go with the tracked events.
 */
object ViewAnimatorUtils {

    /** How long after its start a glow still counts a tap (ms). */
    const val glowDuration: Long = 3000L

    /** How many times a glow pulses. */
    const val glowRepeatCount: Int = 3

    /** The least time between two glows of one button (ms). */
    const val cooldownMillis: Long = 10_000L

    const val defaultType: Int = 0
    const val defaultDelayMillis: Long = 500L

    /** The map pin bobs between these offsets (px). */
    const val pinOffsetStart: Float = 0f
    const val pinOffsetEnd: Float = -24f

    @JvmStatic
    var glowCount: Int = 0
        private set

    @JvmStatic
    var tapCount: Int = 0
        private set

    val glowShownCount: Int get() = glowCount
    val glowTapCount: Int get() = tapCount

    private val running = HashMap<String, Animator>()

    @JvmStatic
    fun getInstance(): ViewAnimatorUtils = this

    @JvmStatic
    fun hasCooldownElapsed(lastAnimatedAt: Long): Boolean = System.currentTimeMillis() - lastAnimatedAt >= cooldownMillis

    /** True when glows of [key] are on and none is running now. */
    @JvmStatic
    fun canAnimate(key: String): Boolean = isFeatureEnabled(key) && running[key]?.isStarted != true

    /** Glows of [key] are on unless the setting "glow_enabled_<key>" turns them off. */
    @JvmStatic
    fun isFeatureEnabled(key: String): Boolean = BasePreferencesManager.getBoolean("glow_enabled_$key", true)

    /** A location id of 0 means no glow yet; a negative one is never valid. */
    @JvmStatic
    fun isLocationIdValid(id: Long): Boolean = id >= 0L

    /**
     * Shows [container] and, after [delayMillis], pulses it [glowRepeatCount] times; [type] 1 fades it in
     * instead of scaling. [message] is logged with the glow.
     */
    @JvmStatic
    fun startAnimation(container: View, type: Int, delayMillis: Long, key: String, message: Any?): Animator {
        container.visibility = View.VISIBLE
        val animator = if (type == 1) {
            ObjectAnimator.ofFloat(container, View.ALPHA, 0f, 1f)
        } else {
            AnimatorSet().apply {
                playTogether(pulse(container, View.SCALE_X), pulse(container, View.SCALE_Y))
            }
        }
        animator.startDelay = delayMillis
        register(animator, key)
        glowCount++
        trackEvent("GlowShown", key, message?.toString(), glowCount.toString(), tapCount.toString())
        animator.start()
        return animator
    }

    private fun pulse(view: View, property: android.util.Property<View, Float>) =
        ObjectAnimator.ofFloat(view, property, 1f, 1.05f).apply {
            duration = 400L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = glowRepeatCount * 2 - 1
        }

    /** A pin animator moving [view] between [start] and [end] (px) [glowRepeatCount] times; started by [startGlow]. */
    @JvmStatic
    fun createPinAnimator(view: View?, start: Float, end: Float, key: String, text: String?): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, start, end).apply {
            duration = 400L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = glowRepeatCount * 2 - 1
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    glowCount++
                    trackEvent("GlowShown", key, text, glowCount.toString(), tapCount.toString())
                }
            })
        }

    @JvmStatic
    fun startGlow(animator: Animator?, key: String) {
        animator ?: return
        if (animator.isRunning) return
        register(animator, key)
        animator.start()
    }

    @JvmStatic
    fun stopGlowAnimation(animator: Animator?, key: String) {
        animator?.cancel()
        cancelAnimations(key)
    }

    @JvmStatic
    fun clearGlow(animator: Animator?, key: String) = stopGlowAnimation(animator, key)

    @JvmStatic
    fun stopGlow(key: String) = cancelAnimations(key)

    @JvmStatic
    fun cancelAnimations(key: String) {
        running.remove(key)?.cancel()
    }

    private fun register(animator: Animator, key: String) {
        running.remove(key)?.takeIf { it !== animator }?.cancel()
        running[key] = animator
    }

    @JvmStatic
    fun recordTap(key: String) {
        tapCount++
        CommonsLogger.log("tap $key")
    }

    /** True while a glow started at [startTime] (ms) still counts taps. */
    @JvmStatic
    fun isGlowActive(startTime: Long): Boolean = System.currentTimeMillis() - startTime <= glowDuration

    @JvmStatic
    fun shouldTrackGlow(startTime: Long): Boolean = isGlowActive(startTime)

    @JvmStatic
    fun isWithinGlowWindow(glowId: Long): Boolean = glowId != 0L && isGlowActive(glowId)

    @JvmStatic
    fun trackGlowEvent(event: String, key: String, text: String?, value1: String, value2: String) =
        trackEvent(event, key, text, value1, value2)

    @JvmStatic
    fun trackEvent(event: String, key: String, text: String?, value1: String, value2: String) {
        CommonsLogger.log("$event $key ${text ?: ""} $value1 $value2")
    }

    /**
     * Whether the visibility changes of [view]'s children animate: with false they apply at once
     * (the view's layout transition is dropped), with true they fade.
     */
    @JvmStatic
    fun animateVisibility(view: View?, animate: Boolean) {
        (view as? ViewGroup)?.layoutTransition = if (animate) LayoutTransition() else null
    }

    /**
     * Shrinks [view] to [scale] over half of [duration] and springs it back, overshooting more with
     * [tension] and less with [friction].
     */
    fun animateScaleBounce(view: View?, duration: Long, scale: Float, tension: Float, friction: Float) {
        view ?: return
        view.animate().scaleX(scale).scaleY(scale).setDuration(duration / 2).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(duration / 2)
                .setInterpolator(OvershootInterpolator(1f + tension * 10f - friction)).start()
        }.start()
    }
}
