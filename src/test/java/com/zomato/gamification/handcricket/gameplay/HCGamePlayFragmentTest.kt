package com.zomato.gamification.handcricket.gameplay

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppServerRule
import testsupport.waitFor

/** A hand-cricket match from its page: the match starts on the stand-in server and a hand played scores. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HCGamePlayFragmentTest {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun matchStartsAndAPlayedHandScores() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HCGamePlayFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.matchState != null }
        assertEquals("You 0", fragment.leftScore!!.text.toString())
        assertEquals(6, fragment.handsContainer!!.childCount)

        // The opponent's first hand is 3, so a 4 scores four runs.
        fragment.handsContainer!!.getChildAt(3).performClick()
        // The ball's time runs out and the page moves on to the state the hand played.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        waitFor { fragment.leftScore!!.text.toString() == "You 4" }
        assertEquals("You 4", fragment.leftScore!!.text.toString())
        assertEquals("Bot 3", fragment.rightScore!!.text.toString())
        assertEquals(true, fragment.handsContainer!!.getChildAt(3).isSelected)
    }
}
