/*
 * Builds LocationSearchActivity with Robolectric against the server held by AppServerRule, and
 * checks what its LocationSearchFragment lists: saved addresses on open, server results for typed
 * text, and nothing for an unmatched query. It also checks that a picked address is returned as
 * the activity result and that the footer finishes the activity. Each test calls
 * onEnterAnimationComplete before looking up the fragment. It then polls the adapter's items with
 * waitFor, since the rows come from requests answered after setup returns.
 */
package com.zomato.library.locations.search.ui

import android.app.Activity
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import testsupport.AppServerRule
import testsupport.waitFor

/** The location picker: its steps come up as fragments, and the search step lists the user's saved addresses from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LocationSearchActivityTest {

    /**
     * AppServerRule supplies the server that answers the saved-address and search requests in
     * every test of the class.
     */
    @get:Rule
    val server = AppServerRule()

    @Test
    fun theSearchStepListsTheSavedAddresses() {
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java).setup().get()
        // Called directly before the fragment lookup; exactly one LocationSearchFragment is
        // expected to exist after it, or single throws.
        activity.onEnterAnimationComplete()
        val search = activity.supportFragmentManager.fragments.filterIsInstance<LocationSearchFragment>().single()
        // A lambda rather than a value, so each call re-reads the adapter's current items; a null
        // adapter yields an empty list.
        val titles = { search.adapter?.items.orEmpty().filterIsInstance<LocationItemData>().map { it.title } }
        waitFor { titles().containsAll(listOf("Home", "Work")) }
        assertTrue(titles().toString(), titles().containsAll(listOf("Home", "Work")))
    }

    @Test
    fun tappingASavedAddressEndsThePickerWithIt() {
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java).setup().get()
        activity.onEnterAnimationComplete()
        val search = activity.supportFragmentManager.fragments.filterIsInstance<LocationSearchFragment>().single()
        val rows = { search.adapter?.items.orEmpty().filterIsInstance<LocationItemData>() }
        waitFor { rows().any { it.title == "Work" } }
        val list = search.binding.recyclerView
        // The RecyclerView is measured and given a 1080x1920 frame so it creates view holders.
        // Without this, findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The position is the Work row's index among all adapter items, not among the
        // LocationItemData rows alone, because rows of other types may sit before it.
        list.findViewHolderForAdapterPosition(search.adapter!!.items.indexOf(rows().first { it.title == "Work" }))!!.itemView.performClick()
        waitFor { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The picked address comes back as a serializable AddressResultModel under
        // extra_user_address; 102 is the id the server gives the Work address.
        val picked = shadowOf(activity).resultIntent.getSerializableExtra("extra_user_address") as AddressResultModel
        assertEquals(102, picked.userAddress?.id)
    }

    @Test
    fun typingInTheSearchBarListsThePlacesTheServerFinds() {
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java).setup().get()
        activity.onEnterAnimationComplete()
        val search = activity.supportFragmentManager.fragments.filterIsInstance<LocationSearchFragment>().single()
        val titles = { search.adapter?.items.orEmpty().filterIsInstance<LocationItemData>().map { it.title } }
        search.binding.searchBar.setText("nagar")
        waitFor { "Indiranagar" in titles() }
        // Requiring that Home is gone shows that typed text replaces the saved-address list rather
        // than adding to it.
        assertTrue(titles().toString(), "Indiranagar" in titles() && "Home" !in titles())
    }

    @Test
    fun aSearchWithNoMatchListsNothing() {
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java).setup().get()
        activity.onEnterAnimationComplete()
        val search = activity.supportFragmentManager.fragments.filterIsInstance<LocationSearchFragment>().single()
        val list = search.binding.recyclerView
        waitFor { search.adapter?.items.orEmpty().any { it is LocationItemData } }
        search.binding.searchBar.setText("zzqx")
        // Waits both for the server to receive the zzqx search and for the adapter to be empty.
        // This way, an empty list from before the request cannot satisfy the check, since the list
        // was shown non-empty just before.
        waitFor { AppServer.received.any { it.path == "/gw/location/search" && it.query["q"] == "zzqx" } && search.adapter?.items.isNullOrEmpty() }
        // Advancing the main looper by one second lets delayed updates land before the list is
        // laid out and its children counted.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(0, search.adapter!!.items.size)
        assertEquals(0, list.childCount)
    }

    @Test
    fun theFooterStepsBackLikeTheBackKey() {
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java).setup().get()
        activity.onEnterAnimationComplete()
        // On the first step, the footer acts like the back key and finishes the activity at once.
        activity.binding.footerView.performClick()
        assertTrue(activity.isFinishing)
    }
}
