package com.application.zomato.gold.newgold.history

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.FeatEndpoints
import testsupport.AppServerRule
import testsupport.waitFor

/** The gold history page from its activity: the page's load goes through the shared observer (case 3) to its title, tabs and footer. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GoldHistoryActivityTest {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun showsATabForEachUnlockedFlowWithTitleAndFooter() {
        FeatEndpoints.unlocks["dining"] = 2
        FeatEndpoints.unlocks["delivery"] = 1
        val intent = Intent(RuntimeEnvironment.getApplication(), GoldHistoryActivity::class.java)
            .putExtra(GoldHistoryActivity.KEY_URL, "gold/history")
        val activity = Robolectric.buildActivity(GoldHistoryActivity::class.java, intent).setup().get()

        waitFor { activity.tabLayout?.tabCount == 2 }
        val tabs = activity.tabLayout!!
        assertEquals(listOf("delivery (1)", "dining (2)"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(View.VISIBLE, tabs.visibility)
        assertEquals("3 unlocks", activity.titleTextView.text.toString())
        assertEquals(View.VISIBLE, activity.footerButton!!.visibility)
        assertEquals(0, activity.overlay!!.overlayType)
    }
}
