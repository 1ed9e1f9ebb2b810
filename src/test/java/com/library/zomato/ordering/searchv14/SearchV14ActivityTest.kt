package com.library.zomato.ordering.searchv14

import android.view.View
import android.view.ViewGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import testsupport.waitFor

/** The search page: its first page of results comes from the server, and load more asks for the next page of that search. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SearchV14ActivityTest {

    @Before
    fun startServer() {
        AppServer.start()
    }

    @After
    fun stopServer() {
        AppServer.stop()
    }

    private fun searches() = AppServer.received.filter { it.path.endsWith("get_search_results") }.map { it.json }

    @Test
    fun theFirstPageLoadsAndLoadMoreAsksForTheNextPage() {
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java).setup().get()
        val viewModel = activity.supportFragmentManager.fragments.filterIsInstance<SearchV14Fragment>().single().getViewModel()
        waitFor { viewModel.searchID != null }
        assertEquals("search-", viewModel.searchID)
        assertTrue(viewModel.hasMore)
        assertEquals(0, searches().single().get("page").asInt)

        viewModel.getLoadMoreData()
        waitFor { searches().size == 2 }
        val next = searches()[1]
        assertEquals(1, next.get("page").asInt)
        assertEquals("search-", next.get("search_id").asString)
    }

    @Test
    fun aTapOnTheSearchBarOpensSuggestions() {
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SearchV14Fragment>().single()
        fragment.searchBar!!.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(AutoSuggestionV14Activity::class.java.name, opened.component!!.className)
    }

    @Test
    fun aFailedFirstPageShowsTheErrorAndItsRetryLoadsThePage() {
        AppServer.stop()
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SearchV14Fragment>().single()
        val overlay = fragment.nitroOverlay!!
        waitFor { overlay.getOverlayType() == 1 }
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals(null, fragment.getViewModel().searchID)

        AppServer.start()
        val noContent = overlay.getChildAt(0) as ViewGroup
        noContent.getChildAt(noContent.childCount - 1).performClick()
        waitFor { fragment.getViewModel().searchID != null }
        assertEquals("search-", fragment.getViewModel().searchID)
        assertEquals(View.GONE, overlay.visibility)
    }
}
