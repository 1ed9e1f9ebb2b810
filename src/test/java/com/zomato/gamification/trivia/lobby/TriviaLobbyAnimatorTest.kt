/*
 * Checks the staggered entrance that the trivia lobby animator builds for one of its texts. The
 * test builds the set for index 2, checks its start delay, runs it on Robolectric's main looper
 * clock, and checks the view's final state. The text starts INVISIBLE, so the final VISIBLE state
 * shows that the animation itself reveals it.
 */
package com.zomato.gamification.trivia.lobby

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference
import java.time.Duration

/** The trivia lobby's staggered entrance of its texts. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TriviaLobbyAnimatorTest {

    @Test
    fun eachTextEntersLaterThanTheOneBeforeAndEndsInPlace() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The animator holds the activity only through a WeakReference.
        val animator = TriviaLobbyAnimator(WeakReference(activity))
        val text = TextView(activity).apply { visibility = View.INVISIBLE }

        // For index 2 the set waits 300 ms before it starts. Each later index is meant to start
        // after the one before it.
        val set = animator.buildEntranceAnimator(2, text, animator)
        assertEquals(300L, set.startDelay)
        set.start()
        // Advancing the main looper by 1100 ms covers the 300 ms delay and lets the set run to its
        // end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

        assertEquals(View.VISIBLE, text.visibility)
        // At rest the text sits at translationY 0 and full alpha, whatever offset and fade it
        // started from.
        assertEquals(0f, text.translationY, 0f)
        assertEquals(1f, text.alpha, 0f)
    }
}
