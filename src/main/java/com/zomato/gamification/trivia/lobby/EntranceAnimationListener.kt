package com.zomato.gamification.trivia.lobby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.TextView

/** Shows the index-th lobby text as its entrance animation starts (it waits hidden through its start delay). */
internal class EntranceAnimationListener(
    private val index: Int,
    private val view: TextView,
    private val owner: TriviaLobbyAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}
