/*
 * Builds unstarted countdown animators whose updates are written back into timeLeftFraction, so a
 * later call can resume from there.
 */
package com.zomato.gamification.trivia.quiz

import android.animation.ValueAnimator
import android.content.Context
import android.widget.FrameLayout

/** The trivia question view; [startTimer] gives the question's countdown (progress 1 to 0). */
class TriviaQuizView(context: Context) : FrameLayout(context) {
    var durationMillis: Long = 10_000L
    var timeLeftFraction = 1f
        private set

    fun startTimer(fromStart: Boolean): ValueAnimator {
        val from = if (fromStart) 1f else timeLeftFraction
        return ValueAnimator.ofFloat(from, 0f).apply {
            // Time is scaled to what is left: resuming at 0.4 of 10,000 ms runs for 4,000 ms.
            duration = (durationMillis * from).toLong()
            addUpdateListener { timeLeftFraction = it.animatedValue as Float }
        }
    }
}
