package com.zomato.library.locations.search.ui

import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppServerRule
import testsupport.waitFor

/** The location picker: its steps come up as fragments, and the search step lists the user's saved addresses from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LocationSearchActivityTest {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun theSearchStepListsTheSavedAddresses() {
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java).setup().get()
        activity.onEnterAnimationComplete()
        val search = activity.supportFragmentManager.fragments.filterIsInstance<LocationSearchFragment>().single()
        val titles = { search.adapter?.items.orEmpty().filterIsInstance<LocationItemData>().map { it.title } }
        waitFor { titles().containsAll(listOf("Home", "Work")) }
        assertTrue(titles().toString(), titles().containsAll(listOf("Home", "Work")))
    }

    @Test
    fun theFooterStepsBackLikeTheBackKey() {
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java).setup().get()
        activity.onEnterAnimationComplete()
        activity.binding.footerView.performClick()
        assertTrue(activity.isFinishing)
    }
}
