/*
 * Seeds two bookmarks on the test server, opens NitroBookmarksActivity and follows the list
 * adapter's count as the search bar's text changes. The last query matches nothing and the empty
 * layout shows.
 */
package com.application.zomato.user.bookmarks

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ProfileEndpoints
import testsupport.AppServerRule
import testsupport.waitFor

/** The bookmarks page: the server's bookmarks listed, then filtered by the search bar's query. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NitroBookmarksActivityTest {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun theServersBookmarksAreListedAndTheSearchKeepsTheMatchingOnes() {
        // Keyed by id, each with a name and a place. The lowercase query "pizza" later keeps
        // "Pizza Point", so the match ignores case.
        ProfileEndpoints.bookmarks[1] = "Cafe Blue" to "Hauz Khas"
        ProfileEndpoints.bookmarks[2] = "Pizza Point" to "Saket"
        val activity = Robolectric.buildActivity(NitroBookmarksActivity::class.java).setup().get()
        val binding = activity.binding!!
        waitFor { binding.recyclerView.adapter?.itemCount == 2 }
        assertEquals(2, binding.recyclerView.adapter?.itemCount)
        assertEquals(View.VISIBLE, binding.searchBar.visibility)

        binding.searchBar.setText("pizza")
        waitFor { binding.recyclerView.adapter?.itemCount == 1 }
        assertEquals("Pizza Point", (binding.recyclerView.adapter as BookmarksAdapter).items.single().name)

        binding.searchBar.setText("sushi")
        // Waiting for a count of 0 is not needed here: idling the main looper runs the work that
        // the text change posted before the count is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, binding.recyclerView.adapter?.itemCount)
        assertEquals(View.VISIBLE, binding.emptyLayout.root.visibility)
    }
}
