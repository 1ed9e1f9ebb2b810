/*
 * Builds one activity marked with JankReporting and one unmarked, runs both through their
 * lifecycles, then polls the analytics events the server rule collects for jank rows. It expects
 * exactly one row, naming the marked activity with a zero jank_count. Rows are matched by text, so
 * the check relies on each event's string form carrying the event name, the class name and the
 * jank_count field.
 */
package com.zomato.performance.monitoring

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Endpoints
import testsupport.AppServerRule

/** Jank reporting of marked activities, through the callbacks the application registers. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ActivityFrameMetricsTest {

    @JankReporting(reportJank = true)
    class MarkedActivity : Activity()

    class PlainActivity : Activity()

    @get:Rule
    val server = AppServerRule()

    private fun perfRows(): List<String> {
        val end = System.currentTimeMillis() + 5_000
        /**
         * Polls every 20 ms for up to five seconds, as the report may arrive after destroy
         * returns, and stops at the first matching row.
         */
        while (System.currentTimeMillis() < end && Endpoints.analyticsEvents.none { it.toString().contains("JANK_REPORTING") }) Thread.sleep(20)
        return Endpoints.analyticsEvents.map { it.toString() }.filter { it.contains("JANK_REPORTING") }
    }

    @Test
    fun onlyAMarkedActivityReportsItsJankWhenDestroyed() {
        Robolectric.buildActivity(PlainActivity::class.java).setup().destroy()
        Robolectric.buildActivity(MarkedActivity::class.java).setup().pause().resume().destroy()
        val rows = perfRows()
        assertEquals(1, rows.size)
        assertTrue(rows[0], rows[0].contains("MarkedActivity") && rows[0].contains("\"jank_count\":0"))
    }
}
