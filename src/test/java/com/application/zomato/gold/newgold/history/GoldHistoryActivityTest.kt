/*
 * Starts GoldHistoryActivity with a KEY_URL extra against the rule's server. FeatEndpoints.unlocks
 * sets how many unlocks each flow has there. The first test checks the page's tabs, title, footer
 * and overlay, and then each tab's GenericListingFragment list. The second saves the activity's
 * state and sets up a new activity from that bundle alone, then checks that the page loads again.
 * Every check follows a waitFor, because tabs and lists fill only after the load returns.
 */
package com.application.zomato.gold.newgold.history

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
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

/** The gold history page from its activity: the page's load goes through the shared observer (case 3) to its title, tabs and footer, and each tab's list of unlocks. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GoldHistoryActivityTest {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun showsATabForEachUnlockedFlowWithTitleAndFooter() {
        // Two dining unlocks and one delivery unlock make three in all, which is the count the
        // title shows.
        FeatEndpoints.unlocks["dining"] = 2
        FeatEndpoints.unlocks["delivery"] = 1
        val intent = Intent(RuntimeEnvironment.getApplication(), GoldHistoryActivity::class.java)
            .putExtra(GoldHistoryActivity.KEY_URL, "gold/history")
        val activity = Robolectric.buildActivity(GoldHistoryActivity::class.java, intent).setup().get()

        waitFor { activity.tabLayout?.tabCount == 2 }
        val tabs = activity.tabLayout!!
        // Each tab reads "flow (count)". Delivery comes first even though dining was put in first.
        assertEquals(listOf("delivery (1)", "dining (2)"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(View.VISIBLE, tabs.visibility)
        assertEquals("3 unlocks", activity.titleTextView.text.toString())
        assertEquals(View.VISIBLE, activity.footerButton!!.visibility)
        // After a good load the overlay's type stays 0.
        assertEquals(0, activity.overlay!!.overlayType)

        // Each tab's list draws its flow's unlocks under their number.
        fun lists() = activity.supportFragmentManager.fragments.filterIsInstance<GenericListingFragment>()
        // Both listing fragments must exist and each must have drawn at least one row before their
        // headers and adapters are read.
        waitFor { lists().size == 2 && lists().all { (it.view?.findViewById<RecyclerView>(R.id.recycler_view)?.childCount ?: 0) > 0 } }
        // Each list is keyed by its header "<count> unlocks" and holds the titles "G<flow>-<n>"
        // for n from 1 to that count.
        assertEquals(
            mapOf("1 unlocks" to listOf("Gdelivery-1"), "2 unlocks" to listOf("Gdining-1", "Gdining-2")),
            lists().associate { list -> list.headerTitle!!.text.toString() to list.adapter!!.items.map { (it as CrystalSnippetDataType6).title!!.text } }
        )
    }

    @Test
    fun aPageRestoredWithAFreshViewModelLoadsAgain() {
        FeatEndpoints.unlocks["dining"] = 1
        val intent = Intent(RuntimeEnvironment.getApplication(), GoldHistoryActivity::class.java)
            .putExtra(GoldHistoryActivity.KEY_URL, "gold/history")
        // Only the saved Bundle is carried over from this first controller.
        val saved = Bundle().also { Robolectric.buildActivity(GoldHistoryActivity::class.java, intent).setup().saveInstanceState(it) }
        // A new controller keeps no view models: as after the process was killed, the page comes back from its saved state alone.
        val activity = Robolectric.buildActivity(GoldHistoryActivity::class.java, intent).setup(saved).get()
        // One dining unlock gives one tab and the title "1 unlocks".
        waitFor { activity.tabLayout?.tabCount == 1 }
        assertEquals("1 unlocks", activity.titleTextView.text.toString())
    }
}
