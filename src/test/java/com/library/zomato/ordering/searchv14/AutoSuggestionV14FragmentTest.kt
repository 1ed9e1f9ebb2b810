/*
 * Hosts AutoSuggestionV14Fragment in a minimal FragmentActivity that implements
 * SearchViewInteraction and records every query it is asked to search. With the local server
 * running, the test follows four states. The blank state shows three suggestions under a visible
 * header. Typed text shows its matches with the header hidden. Tapping a row hands its text to the
 * host. Clearing the text brings the blank list back.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppServerRule
import testsupport.waitFor

/** Suggestions under the search bar: the blank state, then what matches the text, and a tap searches it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AutoSuggestionV14FragmentTest {

    /**
     * The fragment talks to its activity through this interface, so the host must implement it.
     * Tab changes are ignored.
     */
    class Host : FragmentActivity(), AutoSuggestionV14Fragment.SearchViewInteraction {
        val searches = ArrayList<String>()
        override fun performSearch(query: String) {
            searches += query
        }
        override fun onTabSnippetChanged(tabSnippet: BaseTabSnippet?) = Unit
    }

    @get:Rule
    val server = AppServerRule()

    /**
     * Reads each adapter item as a SuggestionItem and returns its texts in adapter order.
     */
    private fun shown(fragment: AutoSuggestionV14Fragment) =
        (0 until fragment.adapter!!.itemCount).map { (fragment.adapter!!.getItem(it) as AutoSuggestViewModel.SuggestionItem).text }

    @Test
    fun blankStateThenSuggestionsThenSearch() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = AutoSuggestionV14Fragment()
        // commitNow attaches the fragment synchronously into the content view, so its adapter
        // exists before the wait begins.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.adapter!!.itemCount == 3 }
        assertEquals(3, fragment.adapter!!.itemCount)
        assertEquals(View.VISIBLE, fragment.headerLayout!!.visibility)
        val blank = shown(fragment)
        assertEquals(listOf("Pizza", "Paneer Tikka", "Biryani"), blank)

        // za matches the two names that contain it, in the order the server gives.
        fragment.onTextChanged("za")
        waitFor { shown(fragment) == listOf("Pizza", "Dosa Plaza") }
        val suggestions = shown(fragment)
        assertEquals(listOf("Pizza", "Dosa Plaza"), suggestions)
        assertEquals(View.GONE, fragment.headerLayout!!.visibility)

        // Measuring and laying out at 1080 by 1920 creates view holders. Without this step,
        // position 0 would have none to click.
        fragment.searchRecyclerView.measure(0, 0)
        fragment.searchRecyclerView.layout(0, 0, 1080, 1920)
        fragment.searchRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf(suggestions[0]), host.searches)

        // Clearing the text restores the same blank suggestions without waiting on the server.
        fragment.onTextChanged("")
        assertEquals(blank, shown(fragment))
    }
}
