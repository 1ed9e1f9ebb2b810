/*
 * Robolectric tests of GoldRatingActivity, reached the way a deep link reaches it. open sets up a
 * DeepLinkRouter, runs an IdDispatchRunnable with it and a gold_rating uri carrying visit_id, then
 * builds the activity from the intent the router started. rate sets the bar's stars and clicks
 * submit. Visit "302" is refused with no stars, then rated 4 and stored in
 * FeatEndpoints.goldRatings; visit "999" gets the server's refusal and nothing is stored.
 */
package com.application.zomato.red.nitro.goldRating

import android.net.Uri
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.asynclayoutinflater.view.IdDispatchRunnable
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.FeatEndpoints
import testsupport.AppServerRule
import testsupport.waitFor

/** The gold rating page as a visit's deep link opens it (the router's case 12): stars are asked for, then sent and kept by the server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GoldRatingActivityTest {

    @get:Rule
    val server = AppServerRule()

    private fun open(visitId: String): GoldRatingActivity {
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java).setup().get()
        IdDispatchRunnable(12, router, Uri.parse("zomato://gold_rating?visit_id=$visitId")).run()
        // Robolectric records started intents instead of launching them, so nextStartedActivity
        // hands over the router's intent and the activity is built from it by hand.
        return Robolectric.buildActivity(GoldRatingActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
    }

    private fun rate(activity: GoldRatingActivity, stars: Float) {
        // The rating is set directly, and the click then submits whatever the bar holds.
        activity.findViewById<RatingBar>(R.id.gold_rating_bar).rating = stars
        activity.findViewById<Button>(R.id.gold_rating_submit).performClick()
    }

    @Test
    fun aVisitIsRatedOnceItHasStars() {
        val activity = open("302")
        val message = activity.findViewById<TextView>(R.id.gold_rating_message)
        assertEquals("Rate your gold visit", activity.findViewById<TextView>(R.id.gold_rating_title).text.toString())

        rate(activity, 0f)
        // The message for zero stars is read with no wait, so the click sets it synchronously.
        assertEquals("Pick a rating first", message.text.toString())
        rate(activity, 4f)

        waitFor { message.text.startsWith("Thanks") }
        assertEquals("Thanks! You rated Spice Route 4/5", message.text.toString())
        // The map holds exactly one entry, keyed "gold_visit:302", with 4 as an Int although the
        // bar held 4f.
        assertEquals(mapOf("gold_visit:302" to 4), FeatEndpoints.goldRatings)
        // Submit is disabled after success, so a visit is rated once. After the refusal below it
        // stays enabled.
        assertFalse(activity.findViewById<Button>(R.id.gold_rating_submit).isEnabled)
    }

    @Test
    fun anUnknownVisitIsRefused() {
        val activity = open("999")
        val message = activity.findViewById<TextView>(R.id.gold_rating_message)

        rate(activity, 3f)

        // The message starts empty here, so any text means the reply has arrived.
        waitFor { message.text.isNotEmpty() }
        assertEquals("No gold visit 999", message.text.toString())
        assertTrue(FeatEndpoints.goldRatings.isEmpty())
        assertTrue(activity.findViewById<Button>(R.id.gold_rating_submit).isEnabled)
    }
}
