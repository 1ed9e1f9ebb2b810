/*
 * Holds the lobby's shared animation state: a weak activity reference used for resources, and a
 * main-looper Handler that the teardown listeners clear. It also builds staggered entrance
 * animations for text views.
 */
package com.zomato.gamification.trivia.lobby

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import java.lang.ref.WeakReference

internal class TriviaLobbyAnimator {
    /**
     * Weak, so the animator does not keep the activity alive; once the activity is gone its
     * resources are unavailable.
     */
    private final val activityRef: WeakReference<FragmentActivity>
    private final val pendingAnimators: ArrayList<Any>
    public final val mainHandler: Handler
    private var handler: Handler? = null


    constructor(activityWR: WeakReference<FragmentActivity>) : super() {
        pendingAnimators = ArrayList<Any>()
        mainHandler = Handler(Looper.getMainLooper())
        activityRef = activityWR
    }

    fun buildEntranceAnimator(i: Int, view: TextView, owner: TriviaLobbyAnimator): AnimatorSet {
        val resources = owner.activityRef.get()?.resources
        // The slide distance comes from the owner's activity; with no activity it is 0, so the
        // view only fades in.
        val dpValue = if (resources != null) {
            resources.getDimensionPixelSize(R.dimen.size_100)
        } else {
            0
        }.toFloat()
        val transAnim = (ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, dpValue, 0f) as Animator).also { it.setInterpolator(OvershootInterpolator()) }
        // Each view slides up with overshoot and fades in over 700 ms, delayed by its index times
        // 150 ms: index 2 starts after 300 ms, and index 0 starts at once.
        return (AnimatorSet().also { it.playTogether(transAnim, ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)) }).also { it.setDuration(700) }.also { it.setStartDelay((i * 150L)) }.also { it.addListener(EntranceAnimationListener(i, view, owner)) }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }


}
