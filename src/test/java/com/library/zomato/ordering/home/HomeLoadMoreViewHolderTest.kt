/*
 * Binds a HomeLoadMoreViewHolder, made from the application context and a recording
 * LoadMoreCallback, first with an error footer and then with a progress footer. Each bind puts its
 * view as the first child of overlay. The error view is a ViewGroup whose first child shows the
 * message and whose last child is the retry button.
 */
package com.library.zomato.ordering.home

import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A feed's load-more footer: an error footer's retry asks the list's pager again with the error it showed. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeLoadMoreViewHolderTest {

    @Test
    fun theRetryOfAFailedPageAsksForItAgainWithItsError() {
        val asked = ArrayList<Any?>()
        val pager = object : UniversalAdapter.LoadMoreCallback {
            override fun hasMoreData() = true
            override fun onLoadMore(data: Any?) { asked += data }
        }
        val footer = HomeLoadMoreViewHolder(RuntimeEnvironment.getApplication(), pager)
        val error = HomeLoadMoreViewHolder.PayloadLoadingView.FILTER_ERROR("Filters could not be applied")
        footer.bind(error)
        val view = footer.overlay.getChildAt(0) as ViewGroup
        assertEquals("Filters could not be applied", (view.getChildAt(0) as TextView).text.toString())
        (view.getChildAt(view.childCount - 1) as Button).performClick()
        // The retry hands onLoadMore a value equal to the bound error, once.
        assertEquals(listOf<Any?>(error), asked)

        footer.bind(HomeLoadMoreViewHolder.PayloadLoadingView.PROGRESS())
        assertTrue(footer.overlay.getChildAt(0) is android.widget.ProgressBar)
    }
}
