/*
 * Opens GenericListingActivity the way app code does, through its static start call from a plain
 * host activity. It then replays the intent that call produced as a real activity under
 * Robolectric. Each test seeds ListingEndpoints.pages for a page name and waits until the
 * fragment's adapter or view model reflects the server's reply. It then checks what was drawn,
 * shown or sent. AppServerRule runs the server each test talks to, and AppServer.received records
 * the requests, so the post-params test can read the form the fragment sent.
 */
package com.zomato.android.zcommons.genericlisting

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.ui.atomiclib.data.text.TextData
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
import server.ListingEndpoints
import testsupport.AppServerRule
import testsupport.await

/** A listing page opened as the app opens one: its url's rows from the stand-in server, an unknown page's error, and its back button. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GenericListingActivityTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * start only queues an intent on the host. nextStartedActivity picks that intent up, so the
     * listing activity is built with exactly the extras start put in, including postParams and the
     * Offers title.
     */
    private fun open(url: String, postParams: String? = null): GenericListingActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GenericListingActivity.start(host, url, postParams, TextData("Offers"), null, null, "Zomato", false)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(GenericListingActivity::class.java, intent).setup().get()
    }

    /**
     * Collects text depth-first from a view tree. A view that is neither a TextView nor a
     * ViewGroup contributes nothing, so image-only children add no entries.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theUrlsRowsAreDrawnAndBackCloses() {
        ListingEndpoints.pages["offers"] = listOf("Pasta Place", "Dosa Corner")
        val activity = open("gw/listing/offers")
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as GenericListingFragment
        // Rows arrive asynchronously from the server, so the test waits until both seeded names
        // are in the adapter before laying the list out.
        await { fragment.adapter?.itemCount == 2 }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Robolectric does not lay views out by itself. Without this measure and layout the
        // RecyclerView would have no child views to read texts from.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("Offers", fragment.headerTitle!!.text.toString())
        assertTrue(texts(list).containsAll(listOf("Pasta Place", "Dosa Corner")))

        // The back button is found by position: the first child of the first child of the page
        // root. A layout that reorders these views would break this lookup.
        val page = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        ((page.getChildAt(0) as ViewGroup).getChildAt(0) as ImageButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anUnknownPageShowsTheErrorOverlay() {
        val fragment = open("gw/listing/nothing").supportFragmentManager.findFragmentById(R.id.fragment_container) as GenericListingFragment
        // Nothing is seeded for this page name, so the test waits for the view model's overlay
        // type to reach 1 and then expects an empty adapter.
        await { fragment.viewModel?.overlayLiveData?.value?.overlayType == 1 }
        assertEquals(0, fragment.adapter!!.itemCount)
    }

    @Test
    fun theCallersPostParamsGoWithThePageRequest() {
        ListingEndpoints.pages["offers"] = listOf("Pasta Place")
        val fragment = open("gw/listing/offers", "sort=rating").supportFragmentManager.findFragmentById(R.id.fragment_container) as GenericListingFragment
        await { fragment.adapter?.itemCount == 1 }
        // last picks the newest request to this path, so the form checked is the one the final
        // load sent.
        assertEquals("rating", AppServer.received.last { it.path == "/gw/listing/offers" }.form["sort"])
    }
}
