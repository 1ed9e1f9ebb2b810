/*
 * A Robolectric test of GoldFAQActivity, whose only fragment, GoldFaqFragment, fills its adapter
 * with six ZTextData items and shows a footer button. The button's click finishes the activity.
 * One visit rating is stored in FeatEndpoints.goldRatings before the page opens, and the answer
 * text counts it.
 */
package com.application.zomato.red.screens.faq

import android.view.View
import com.zomato.ui.atomiclib.data.text.ZTextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.FeatEndpoints
import testsupport.AppServerRule
import testsupport.waitFor

/** The gold FAQ page: its questions and answers load into the fragment's list, and its footer button's action closes the page. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GoldFAQActivityTest {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun showsEachQuestionOverItsAnswerAndItsButtonClosesThePage() {
        // Stored before the activity is built, so the page's first load already sees one rated
        // visit, as "1 of 3" below shows.
        FeatEndpoints.goldRatings["gold_visit:301"] = 5
        val activity = Robolectric.buildActivity(GoldFAQActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as GoldFaqFragment

        // Six items alternate question and answer, so index 2 is the second question and index 3
        // its answer.
        waitFor { fragment.adapter.itemCount == 6 }
        // The cast throws if any item is not ZTextData.
        val texts = fragment.adapter.items.map { (it as ZTextData).text.toString() }
        assertEquals("How do I rate a gold visit?", texts[2])
        assertEquals("Open the visit and give it 1 to 5 stars. You have rated 1 of 3 visits.", texts[3])
        val footer = fragment.footerButton!!
        assertEquals(View.VISIBLE, footer.visibility)
        assertEquals("Got it", footer.text.toString())

        footer.performClick()
        // Finishing may follow the click later, so the flag is awaited before it is asserted.
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
