/*
 * Opens NpsReviewActivity for survey id tags and polls until a ReviewTagsView appears among the
 * items container's children. It then checks the view's hint tags, a search answered by the
 * server, and picking a suggested tag. It also checks the answers the server stores once the next
 * button is pressed. waitFor idles the main looper between checks so the survey's network replies
 * are delivered.
 */
package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.npsreview.NpsReviewActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import testsupport.AppServerRule

/** A survey's tag question: its hint tags, a search on the server, a tag picked and sent with the page. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ReviewTagsViewTest {

    @get:Rule
    val server = AppServerRule()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    /**
     * Treats every child of the container as a TextView; any other child makes the cast throw.
     */
    private fun texts(container: ViewGroup) = (0 until container.childCount).map { (container.getChildAt(it) as TextView).text.toString() }

    @Test
    fun aSearchedTagPickedOnTheSurveyIsSentWithThePage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NpsReviewActivity::class.java).putExtra(NpsReviewActivity.EXTRA_SURVEY_ID, "tags")
        val activity = Robolectric.buildActivity(NpsReviewActivity::class.java, intent).setup().get()
        var tagsView: ReviewTagsView? = null
        waitFor {
            val items = activity.findViewById<ViewGroup>(R.id.items_container)
            // Only direct children are searched. The view is kept in tagsView so it can be used
            // after waitFor returns.
            tagsView = items?.let { c -> (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<ReviewTagsView>().firstOrNull() }
            tagsView != null
        }
        val view = tagsView!!
        assertEquals("liked", view.type)
        assertEquals(listOf("Taste", "Quantity", "Packaging"), texts(view.suggestionsContainer))

        view.searchInput.setText("de")
        // Typing de replaces the hint tags with the single server match.
        waitFor { texts(view.suggestionsContainer) == listOf("Delivery time") }
        view.suggestionsContainer.getChildAt(0).performClick()
        assertEquals(listOf("Delivery time"), texts(view.selectedContainer))
        // The picked tag moves to the selected container, and the suggestions go back to the three
        // hint tags.
        assertEquals(listOf("Taste", "Quantity", "Packaging"), texts(view.suggestionsContainer))

        activity.findViewById<View>(R.id.nps_next_button).performClick()
        // The server records the page's answers under nps.answers.tags.1. The picked tag is in its
        // liked array, whose key matches the view's type, with tag_id 4.
        waitFor { AppServer.state["nps.answers.tags.1"] != null }
        val answers = AppServer.state["nps.answers.tags.1"] as JsonObject
        assertEquals(4, answers.getAsJsonArray("liked")[0].asJsonObject.get("tag_id").asInt)
    }
}
