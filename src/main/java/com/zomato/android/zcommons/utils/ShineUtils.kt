package com.zomato.android.zcommons.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/**
 * A shine that sweeps once across a button: the shine view moves from the left edge of its parent
 * to the right. One shine runs per key at a time, and a new one waits until the last has ended.
 */
object ShineUtils {
    const val SHINE_DURATION = 1000L
    const val SHINE_START_DELAY = 500L

    private val running = HashMap<String, ObjectAnimator>()

    /** True when no shine was started ([lastStartTime] 0) or the last one has had time to end. */
    @JvmStatic
    fun canShowShine(lastStartTime: Long): Boolean =
        lastStartTime == 0L || System.currentTimeMillis() - lastStartTime >= SHINE_DURATION + SHINE_START_DELAY

    /** True unless a shine of [key] is running. */
    @JvmStatic
    fun shouldShowShine(key: String): Boolean = running[key]?.isRunning != true

    @JvmStatic
    fun startShineAnimation(view: View, duration: Long, startDelay: Long, key: String, listener: Animator.AnimatorListener?): ObjectAnimator {
        stopShine(key)
        view.visibility = View.VISIBLE
        val width = ((view.parent as? View)?.width ?: 0).toFloat()
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -view.width.toFloat(), width)
        animator.duration = duration
        animator.startDelay = startDelay
        listener?.let { animator.addListener(it) }
        running[key] = animator
        animator.start()
        return animator
    }

    @JvmStatic
    fun stopShine(key: String) {
        running.remove(key)?.cancel()
    }
}
