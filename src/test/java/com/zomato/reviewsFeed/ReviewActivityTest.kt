/*
 * Opens the reviews activity for a restaurant id and checks the review fragment it hosts against
 * the test server's review endpoints: drawn rows, paging by offset, filtering by a tag pill or by
 * a tag in the intent, the empty page and a retry after failure. Helpers reach the fragment, the
 * review ids held in its view model's live data, and its RecyclerView, which is laid out at a
 * fixed size so its children exist. Requests are read back from AppServer.received to check the
 * query each sent. Tests that add restaurants to ReviewEndpoints remove them in finally so the
 * entries do not reach other tests.
 */
package com.zomato.reviewsFeed

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.application.zomato.R
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList
import com.zomato.reviewsFeed.review.display.data.ReviewUserSnippetData
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.zdatakit.restaurantModals.ReviewTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.AppServer
import server.ReviewEndpoints
import testsupport.AppServerRule
import testsupport.waitFor

/** A restaurant's reviews page: pages from the server stand-in drawn and paged, its tag filter cleared, and a failed load retried. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ReviewActivityTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * The restaurant id goes in as res_id; a tag, when given, goes in as SELECTED_TAG so the first
     * load is already filtered.
     */
    private fun open(resId: Int, tag: ReviewTag? = null): ReviewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReviewActivity::class.java).putExtra("res_id", resId)
        tag?.let { intent.putExtra("SELECTED_TAG", it) }
        return Robolectric.buildActivity(ReviewActivity::class.java, intent).setup().get()
    }

    /**
     * single() fails the test unless the activity hosts exactly one review fragment.
     */
    private fun ReviewActivity.reviews() = supportFragmentManager.fragments.filterIsInstance<ReviewDisplayFragment>().single()

    /**
     * Reads the review ids of the rows the view model last published, skipping rows that are not
     * user reviews; empty if nothing is published yet.
     */
    private fun ReviewDisplayFragment.rows() =
        viewModel?.buttonLiveData?.value?.first.orEmpty().filterIsInstance<ReviewUserSnippetData>().map { it.review.reviewId }

    /**
     * The list is the one RecyclerView among the fragment's direct children.
     */
    private fun ReviewDisplayFragment.list() =
        (contentView as ViewGroup).let { v -> (0 until v.childCount).map { v.getChildAt(it) } }.filterIsInstance<RecyclerView>().single()

    /** The review texts the list draws, after laying it out on a 1080 by 1920 screen. */
    private fun ReviewDisplayFragment.drawnReviews(): List<String> {
        val list = list()
        // Without a measure and layout pass the RecyclerView creates no children, so nothing would
        // be read as drawn.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Only review text snippets count; headers, tag pills and other rows are skipped.
        return (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? ReviewTextSnippetForList)?.text?.toString() }
    }

    /** Every text view under this view. */
    private fun View.texts(): List<TextView> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull(this as? TextView)

    /**
     * Every review page request the server has received so far, in order.
     */
    private fun pageRequests() = AppServer.received.filter { it.path == "/gw/reviews/page" }

    @Test
    fun theFirstPageIsDrawnAndTheListsEndLoadsTheNextPage() {
        val fragment = open(7).reviews()
        waitFor { fragment.drawnReviews().isNotEmpty() }
        // Only the first two drawn rows are checked, as more rows can follow them.
        assertEquals(listOf("Great taste and quick delivery", "Good value for money"), fragment.drawnReviews().take(2))

        // Scrolling to the last item reaches the list's end, which should ask for the next page.
        fragment.list().scrollToPosition(fragment.adapter.itemCount - 1)
        waitFor { "Cold food, poor packaging" in fragment.drawnReviews() }
        assertEquals(2, pageRequests().size)
        // The second request's postback_params JSON carries offset 2.
        assertEquals(2, JsonParser.parseString(pageRequests().last().query["postback_params"]).asJsonObject["offset"].asInt)
        // After that page the view model reports no more pages, so the end of the list asks
        // nothing more.
        assertEquals(false, fragment.viewModel!!.hasMore())
    }

    @Test
    fun aTagPillOnThePageFiltersTheReviewsByIt() {
        val fragment = open(7).reviews()
        waitFor { fragment.drawnReviews().isNotEmpty() }
        val texts = fragment.list().texts().map { it.text.toString() }
        assertEquals("Read reviews that mention", texts.first())
        // Pills are told from other text by their leading #, and come in this order.
        assertEquals(listOf("#Taste", "#Delivery time", "#Value for money", "#Packaging", "#Temperature"), texts.filter { it.startsWith("#") })

        val packaging = fragment.list().texts().first { it.text.toString() == "#Packaging" }
        packaging.performClick()
        waitFor { fragment.drawnReviews() == listOf("Cold food, poor packaging") }
        // The request carries the pill's tag id, 3, in filters.
        assertEquals("3", pageRequests().last().query["filters"])
        // The tag already applied asks nothing more.
        val asked = pageRequests().size
        // Clicking the same pill a second time.
        packaging.performClick()
        assertEquals(asked, pageRequests().size)
    }

    @Test
    fun aTagWithNoReviewsShowsTheEmptyPageAndClearingItLoadsAllReviews() {
        // Tag 8 is given through the intent; restaurant 7 has no reviews with it, so the first
        // page is empty.
        val activity = open(7, ReviewTag().apply { tagId = "8"; text = "Portion size" })
        val fragment = activity.reviews()
        // primaryView is shown only for the empty page, so this waits for the empty state.
        waitFor { fragment.primaryView?.visibility == View.VISIBLE }
        val first = pageRequests().single()
        assertEquals("7", first.query["res_id"])
        assertEquals("8", first.query["filters"])
        assertEquals(View.INVISIBLE, fragment.contentView?.visibility)
        // The shimmer layout is gone once the load has ended.
        waitFor { activity.findViewById<View>(R.id.res_shimmer_layout).visibility == View.GONE }

        (fragment.primaryView as Button).performClick()
        // The empty page's button clears the tag, so the next request goes out with no filters and
        // all reviews load.
        waitFor { fragment.drawnReviews().size >= 2 }
        assertEquals("", pageRequests()[1].query["filters"].orEmpty())
        assertEquals(View.VISIBLE, fragment.contentView?.visibility)
        assertEquals(View.GONE, fragment.primaryView?.visibility)
        assertEquals(listOf("Great taste and quick delivery", "Good value for money"), fragment.drawnReviews().take(2))
    }

    @Test
    fun aRestaurantWithNoReviewsYetShowsTheEmptyPage() {
        // Restaurant 8 is given an empty review list on the server, which must read as no reviews
        // rather than a failure.
        ReviewEndpoints.restaurantReviews[8] = mutableListOf()
        try {
            val fragment = open(8).reviews()
            waitFor { fragment.primaryView?.visibility == View.VISIBLE }
            assertEquals(View.INVISIBLE, fragment.contentView?.visibility)
            assertEquals(emptyList<Int>(), fragment.rows())
        } finally {
            ReviewEndpoints.restaurantReviews.remove(8)
        }
    }

    @Test
    fun aFailedLoadShowsRetryAndTheRetryLoadsThePage() {
        // Restaurant 99 has no entry on the server, so its first load fails.
        val activity = open(99)
        val fragment = activity.reviews()
        waitFor { fragment.noContentView?.visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, fragment.contentView?.visibility)

        // A review is stored for 99 only after the failure, so the retry is the request that
        // succeeds.
        ReviewEndpoints.restaurantReviews[99] = mutableListOf(ReviewEndpoints.StoredReview(990, 3, "Average", listOf(2)))
        try {
            // The retry control is the one Button directly inside noContentView.
            val retry = (fragment.noContentView as ViewGroup).let { v -> (0 until v.childCount).map { v.getChildAt(it) }.filterIsInstance<Button>().single() }
            retry.performClick()
            waitFor { fragment.rows().isNotEmpty() }
            assertEquals(2, pageRequests().size)
            assertEquals(View.VISIBLE, fragment.contentView?.visibility)
            assertEquals(View.GONE, fragment.noContentView?.visibility)
            // The retried load leaves no postback params behind.
            assertNull(fragment.viewModel!!.getPostBackParams())
        } finally {
            ReviewEndpoints.restaurantReviews.remove(99)
        }
    }
}
