/*
 * When the animation it listens to ends, fades the parent view to transparent over 700 ms. A
 * LobbyTaskRunnable of kind 0 then removes the parent from the overlay.
 */
package com.zomato.gamification.trivia.lobby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import android.widget.FrameLayout

internal class OverlayFadeOutListener : AnimatorListenerAdapter {
    private final val overlay: FrameLayout
    private final val parent: ViewGroup


    constructor(parent: ViewGroup, overlay: FrameLayout) : super() {
        this.overlay = overlay
        this.parent = parent
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // No start call is needed, because a ViewPropertyAnimator starts on its own on the next
        // frame.
        val fadingView = parent
        // Fade out, then detach the faded view from the overlay.
        fadingView.animate().alpha(0f).setDuration(700).withEndAction(LobbyTaskRunnable(0, overlay, fadingView))
    }


}
