package com.zomato.ui.atomiclib.animation

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.zomato.ui.atomiclib.data.image.AnimationData

/**
 * The kit's Lottie view. An animation started before the view is laid out is queued and played
 * on the next frame ([playQueuedAnimation]). The one-letter calls are the short names the callers
 * use: [k] and [c] cancel, [h] pauses, [i] resumes.
 */
open class ZLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LottieAnimationView(context, attrs, defStyleAttr) {

    private var playQueued = false

    /** Plays now when laid out, else on the next frame. */
    fun startLottieAnimation() {
        if (isLaidOut) {
            playAnimation()
        } else {
            playQueued = true
            post { playQueuedAnimation() }
        }
    }

    /** Plays the animation that [startLottieAnimation] queued, if any. */
    fun playQueuedAnimation() {
        if (playQueued) {
            playQueued = false
            playAnimation()
        }
    }

    fun stopAnimation() {
        playQueued = false
        cancelAnimation()
        progress = 0f
    }

    /** Loads [data]'s url, repeating [AnimationData.repeatCount] times (forever when -1). */
    fun setAnimationData(data: AnimationData?) {
        val url = data?.url
        if (url.isNullOrEmpty()) return
        data?.repeatCount?.let { repeatCount = if (it < 0) LottieDrawable.INFINITE else it }
        setAnimationFromUrl(url)
        playAnimation()
    }

    fun addAnimationListener(listener: android.animation.Animator.AnimatorListener) = addAnimatorListener(listener)

    fun k() = stopAnimation()

    fun c() = cancelAnimation()

    fun g() = isAnimating

    fun h() = pauseAnimation()

    fun i() = resumeAnimation()

    fun a(listener: android.animation.Animator.AnimatorListener) = addAnimatorListener(listener)

    /** Plays the animation from its start. */
    fun play() = playAnimation()
}
