package com.zomato.reviewsFeed

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.application.zomato.R
import com.zomato.reviewsFeed.review.display.data.ReviewUserSnippetData
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.zdatakit.restaurantModals.ReviewTag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.AppServer
import server.ReviewEndpoints
import testsupport.waitFor

/** A restaurant's reviews page: pages from the server stand-in, its tag filter cleared, and a failed load retried. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ReviewActivityTest {

    @Before
    fun startServer() {
        AppServer.start()
    }

    @After
    fun stopServer() {
        AppServer.stop()
    }

    private fun open(resId: Int, tag: ReviewTag? = null): ReviewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReviewActivity::class.java).putExtra("res_id", resId)
        tag?.let { intent.putExtra("SELECTED_TAG", it) }
        return Robolectric.buildActivity(ReviewActivity::class.java, intent).setup().get()
    }

    private fun ReviewActivity.reviews() = supportFragmentManager.fragments.filterIsInstance<ReviewDisplayFragment>().single()

    private fun ReviewDisplayFragment.rows() =
        viewModel?.buttonLiveData?.value?.first.orEmpty().filterIsInstance<ReviewUserSnippetData>().map { it.review.reviewId }

    private fun pageRequests() = AppServer.received.filter { it.path == "/gw/reviews/page" }

    @Test
    fun aTagWithNoReviewsShowsTheEmptyPageAndClearingItLoadsAllReviews() {
        val activity = open(7, ReviewTag().apply { tagId = "8"; text = "Portion size" })
        val fragment = activity.reviews()
        waitFor { fragment.primaryView?.visibility == View.VISIBLE }
        val first = pageRequests().single()
        assertEquals("7", first.query["res_id"])
        assertEquals("8", first.query["filters"])
        assertEquals(View.INVISIBLE, fragment.contentView?.visibility)
        waitFor { activity.findViewById<View>(R.id.res_shimmer_layout).visibility == View.GONE }

        (fragment.primaryView as Button).performClick()
        waitFor { fragment.rows().isNotEmpty() }
        assertEquals("", pageRequests().last().query["filters"].orEmpty())
        assertEquals(View.VISIBLE, fragment.contentView?.visibility)
        assertEquals(View.GONE, fragment.primaryView?.visibility)
        assertEquals(listOf(703, 702), fragment.rows())
        assertEquals(true, fragment.viewModel!!.hasMore())
    }

    @Test
    fun aFailedLoadShowsRetryAndTheRetryLoadsThePage() {
        val activity = open(99)
        val fragment = activity.reviews()
        waitFor { fragment.noContentView?.visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, fragment.contentView?.visibility)

        ReviewEndpoints.restaurantReviews[99] = mutableListOf(ReviewEndpoints.StoredReview(990, 3, "Average", listOf(2)))
        try {
            val retry = (fragment.noContentView as ViewGroup).let { v -> (0 until v.childCount).map { v.getChildAt(it) }.filterIsInstance<Button>().single() }
            retry.performClick()
            waitFor { fragment.rows().isNotEmpty() }
            assertEquals(2, pageRequests().size)
            assertEquals(View.VISIBLE, fragment.contentView?.visibility)
            assertEquals(View.GONE, fragment.noContentView?.visibility)
            assertNull(fragment.viewModel!!.getPostBackParams())
        } finally {
            ReviewEndpoints.restaurantReviews.remove(99)
        }
    }
}
