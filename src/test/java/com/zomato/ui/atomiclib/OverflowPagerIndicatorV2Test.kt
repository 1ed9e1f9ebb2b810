/*
 * Drives OverflowPagerIndicatorV2 with a real ViewPager over blank pages. It checks the indicator
 * size for each position in pixels, the measured width, visibility, the styles chosen by XML
 * attributes or IndicatorConfig, and redraws after a reset or an adapter swap. Sizes are read from
 * indicatorSizes, which holds one entry per page, with 0 for hidden positions. Animated redraws
 * are reached by idling the main looper, and drawn positions are read from a shadow canvas.
 */
package com.zomato.ui.atomiclib

import android.app.Application
import android.content.Context
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OverflowPagerIndicatorV2Test {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val density get() = context.resources.displayMetrics.density
    /**
     * Converts dp to whole pixels, rounding the same way for every expected size, so the checks
     * hold at any density.
     */
    private fun dp(v: Int) = Math.round(v * density)

    private class Pages(val n: Int) : PagerAdapter() {
        override fun getCount() = n
        override fun isViewFromObject(view: View, obj: Any) = view === obj
        // Each page is a blank View added to the pager; isViewFromObject matches by identity
        // because that same view is returned as the page key.
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            View(container.context).also { container.addView(it) }
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
    }

    private fun pager(pages: Int) = ViewPager(context).apply { adapter = Pages(pages) }

    @Test
    fun followsThePagerAndSlidesItsWindow() {
        val indicator = OverflowPagerIndicatorV2(context)
        val pager = pager(10)
        indicator.attachViewPager(pager)
        assertEquals(View.VISIBLE, indicator.visibility)
        // Dots: current 8dp, regular 6dp, medium 4dp, small 2dp, hidden 0; six visible at most.
        assertArrayEquals(intArrayOf(dp(8), dp(6), dp(6), dp(6), dp(4), dp(2), 0, 0, 0, 0), indicator.indicatorSizes)
        indicator.measure(0, 0)
        // Six 8dp slots, each followed by 4dp spacing, plus one more 4dp spacing: (8+4)*6+4 =
        // 76dp, with each term rounded to pixels separately.
        assertEquals((dp(8) + dp(4)) * 6 + dp(4), indicator.measuredWidth)

        // A jump of several pages snaps every size at once and moves the window along.
        pager.setCurrentItem(6, false)
        // Page 6 now has the current size and the window has moved right, so the leading positions
        // shrink or hide.
        assertArrayEquals(intArrayOf(0, dp(2), dp(2), dp(4), dp(6), dp(6), dp(8), dp(2), 0, 0), indicator.indicatorSizes)
    }

    @Test
    fun hidesForOnePageAndReadsItsTypeFromXml() {
        val single = OverflowPagerIndicatorV2(context)
        // A single page is expected to hide the indicator.
        single.attachViewPager(pager(1))
        assertEquals(View.GONE, single.visibility)

        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.overflowIndicator_type, "1").build()
        val dashes = OverflowPagerIndicatorV2(context, attrs)
        // count is set directly, with no pager attached, to size the dashes.
        dashes.count = 3
        // Dashes: current 16dp, regular 12dp.
        assertArrayEquals(intArrayOf(dp(16), dp(12), dp(12)), dashes.indicatorSizes)
    }

    @Test
    fun serverConfigTurnsDotsToLongDashesWithinTheXmlMaximum() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.overflowIndicator_maxCount, "4").build()
        val indicator = OverflowPagerIndicatorV2(context, attrs)
        // The server config picks long dashes, while the XML maxCount of 4 still caps how many
        // show.
        indicator.setIndicatorConfig(IndicatorConfig(type = 2, autoScrollTime = 1000))
        indicator.count = 6
        // Long dashes: current and regular 24dp, medium 16dp, small 8dp; four visible at most.
        assertArrayEquals(intArrayOf(dp(24), dp(24), dp(16), dp(8), 0, 0), indicator.indicatorSizes)
    }

    @Test
    fun redrawsWhileTheDotsScrollBackOnReset() {
        val indicator = OverflowPagerIndicatorV2(context)
        val pager = pager(10)
        indicator.attachViewPager(pager)
        pager.setCurrentItem(6, false)
        // reset after moving to page 6 starts the scroll back. The invalidation flag is cleared
        // first, so only redraws during the idle second count.
        indicator.reset()
        shadowOf(indicator).clearWasInvalidated()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(shadowOf(indicator).wasInvalidated())
    }

    @Test
    fun aNewAdapterDrawsItsDotsFromTheStart() {
        val indicator = OverflowPagerIndicatorV2(context)
        val pager = pager(10)
        indicator.attachViewPager(pager)
        pager.setCurrentItem(6, false)
        // Swapping the adapter is expected to send the indicator back to the first page once the
        // looper idles.
        pager.adapter = Pages(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val canvas = Canvas()
        indicator.draw(canvas)
        // The first dot sits in the first slot: 4dp spacing, then half of the 8dp slot.
        assertEquals(dp(4) + dp(8) / 2f, shadowOf(canvas).getDrawnCircle(0).centerX, 0.01f)
    }
}
