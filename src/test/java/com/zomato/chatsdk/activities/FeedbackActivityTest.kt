/*
 * Opens FeedbackActivity with a feedback id and drives it against ChatEndpoints, which a test
 * seeds through requestFeedback before or after opening. A local await idles the main looper and
 * polls every 10 ms for up to 10 seconds, because loading and submitting finish asynchronously.
 * Ratings are read from rateView's children, their selection flags and the ratingText label.
 * Submitting is checked through the answer ChatEndpoints stores for that id and through the latest
 * toast. The failure case opens an id nothing was seeded for, then seeds it and retries through
 * the no-content view.
 */
package com.zomato.chatsdk.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.ChatEndpoints
import testsupport.AppServerRule

/** The chat feedback screen loads its ratings, marks the one picked, sends it, and retries a failed load. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FeedbackActivityTest {

    @get:Rule
    val server = AppServerRule()

    private fun open(id: String): FeedbackActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedbackActivity::class.java).putExtra(FeedbackActivity.FEEDBACK_ID, id)
        return Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
    }

    /**
     * Idling before each check runs any posted UI work. If 10 seconds pass without the condition
     * holding, it throws AssertionError, so the test fails instead of hanging.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    @Test
    fun pickingARatingMarksItAndNamesIt() {
        // F1 is seeded with the subject order 42, which the title must then name.
        ChatEndpoints.requestFeedback("F1", "order 42")
        val activity = open("F1")
        await { activity.rateView.childCount == 3 }
        assertEquals("How was your chat about order 42?", activity.titleText.text.toString())
        // The child at index 2 is picked. Only that child must be selected, and both the label and
        // the child's own text must read Good.
        activity.rateView.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Good", activity.ratingText.text.toString())
        assertEquals(listOf(false, false, true), (0 until 3).map { activity.rateView.getChildAt(it).isSelected })
        assertEquals("Good", (activity.rateView.getChildAt(2) as TextView).text.toString())
    }

    @Test
    fun submitSendsThePickedRatingAndCloses() {
        ChatEndpoints.requestFeedback("F3", "order 7")
        val activity = open("F3")
        await { activity.rateView.childCount == 3 }
        // Nothing picked yet: the server asks for a rating and the page stays.
        activity.submitButton.performClick()
        await { ShadowToast.getTextOfLatestToast() == "Pick a rating first" }
        assertFalse(activity.isFinishing)

        // The child at index 1 is picked, and the answer stored for F3 must then be r_okay.
        activity.rateView.getChildAt(1).performClick()
        activity.submitButton.performClick()
        // The activity finishes only after the submit succeeds, so waiting for finishing also
        // waits for the server's reply.
        await { activity.isFinishing }
        assertEquals("r_okay", ChatEndpoints.feedbackAnswers["F3"])
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetryLoadsAgain() {
        // F2 has not been seeded yet, so the first load fails and the no-content view appears with
        // a non-empty message.
        val activity = open("F2")
        await { activity.noContentView.visibility == View.VISIBLE }
        assertTrue(activity.noContentView.messageView.text.isNotEmpty())
        // Seeding after the failure means only the retry can succeed, and its title then names a
        // refund.
        ChatEndpoints.requestFeedback("F2", "a refund")
        activity.noContentView.retryButton.performClick()
        await { activity.rateView.childCount == 3 }
        assertEquals(View.GONE, activity.noContentView.visibility)
        assertTrue(activity.titleText.text.contains("a refund"))
    }
}
