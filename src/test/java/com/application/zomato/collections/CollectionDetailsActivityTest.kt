/*
 * Opens CollectionDetailsActivity for a collection id registered in ListingEndpoints.collections
 * beforehand. It waits with await for the fragment's adapter or view model, then checks the
 * fragment's title and rows. The first test runs on a w411dp-h891dp screen so it can require every
 * row to lie on screen below the title.
 */
package com.application.zomato.collections

import com.application.zomato.collections.v14.views.CollectionDetailsActivity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ListingEndpoints
import testsupport.AppServerRule
import testsupport.await

/** A collection's page from its id: the stand-in server's title, subtitle and restaurants, and an unknown collection's error. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CollectionDetailsActivityTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * newIntent is given the title "Collection", which the unknown-id test expects to remain
     * shown.
     */
    private fun open(id: String) = Robolectric.buildActivity(CollectionDetailsActivity::class.java,
        CollectionDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), id, "Collection", null)).setup().get().collectionDetailsFragment!!

    /**
     * Returns the view's y position in the window, so rows and title compare in one coordinate
     * space.
     */
    private fun View.top() = IntArray(2).also { getLocationInWindow(it) }[1]

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun eachCollectionShowsItsTitleAndRowsUnderTheToolbar() {
        // Each id is registered before its page opens. The loop below expects the same titles and
        // names.
        ListingEndpoints.collections["c17"] = ListingEndpoints.Collection("Date night", "3 places", listOf("Pasta Place", "Dosa Corner", "Tea Stall"))
        ListingEndpoints.collections["c18"] = ListingEndpoints.Collection("Quick bites", "2 places", listOf("Roll Point", "Chaat Cart"))
        for ((id, title, names) in listOf(Triple("c17", "Date night", listOf("Pasta Place", "Dosa Corner", "Tea Stall")),
                Triple("c18", "Quick bites", listOf("Roll Point", "Chaat Cart")))) {
            val fragment = open(id)
            // Waits until the adapter holds one item per name, then idles the looper so the rows
            // get laid out.
            await { fragment.adapter?.itemCount == names.size }
            shadowOf(Looper.getMainLooper()).idle()
            val titleView = fragment.titleView!!
            // The rows are the third child of the title's parent, so a change to that layout order
            // breaks the lookup.
            val rows = titleView.parent.let { it as ViewGroup }.getChildAt(2) as RecyclerView
            val screenHeight = rows.rootView.height
            assertEquals(title, titleView.text.toString())
            // isShown and a positive height rule out a hidden or collapsed title, and its top must
            // lie above the screen's bottom.
            assertTrue(titleView.isShown && titleView.height > 0 && titleView.top() < screenHeight)
            assertEquals(names.size, rows.childCount)
            for ((i, name) in names.withIndex()) {
                val row = rows.getChildAt(i)
                assertEquals(name, row.findViewById<TextView>(R.id.title).text.toString())
                // Each row is on the screen, under the title.
                assertTrue(row.height > 0 && row.top() >= titleView.top() + titleView.height && row.top() + row.height <= screenHeight)
            }
        }
    }

    @Test
    fun anUnknownCollectionShowsTheErrorOverlay() {
        val fragment = open("404")
        // The id "404" was never registered, so the page is expected to reach overlay type 1 with
        // no rows.
        await { fragment.collectionDetailsViewModel!!.listing.overlayLiveData.value?.overlayType == 1 }
        assertEquals("Collection", fragment.titleView!!.text.toString())
        assertEquals(0, fragment.adapter!!.itemCount)
    }
}
