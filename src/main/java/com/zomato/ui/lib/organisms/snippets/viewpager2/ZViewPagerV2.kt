package com.zomato.ui.lib.organisms.snippets.viewpager2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A pager's pages and its auto-scroll settings; [currentPosition] is the page to show. */
class ZViewPagerV2Data(
    var items: List<UniversalRvData>? = null,
    var currentPosition: Int = 0,
    var enableAutoScroll: Boolean? = null,
    var enableSmoothScroll: Boolean? = null,
    var autoScrollDuration: Int? = null
) : BaseViewPagerData()

/** The pager moves the view pager 2 it wraps. */
class CustomViewPager2Methods(private val viewPager: ViewPager2) {
    /** Shows [position]; [durationMs] is how long a smooth move may take. */
    fun scrollToPosition(position: Int, smoothScroll: Boolean, durationMs: Long) {
        viewPager.setCurrentItem(position, smoothScroll && durationMs > 0)
    }
}

/** A view pager 2 that can turn its pages by itself every autoScrollDuration ms. */
class ZViewPagerV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val viewPager = ViewPager2(context).also { addView(it) }
    val customViewPager2Methods = CustomViewPager2Methods(viewPager)
    var viewPagerData: ZViewPagerV2Data? = null
    /** The tick that turns the page; posted again after each turn until auto-scroll stops. */
    var autoScrollRunnable: Runnable? = null

    /** The shown page's index within the items, for pagers that loop past the end. */
    val currentNormalisedPosition: Int
        get() {
            val size = viewPagerData?.items?.size ?: 0
            return if (size == 0) 0 else viewPager.currentItem % size
        }

    fun scheduleAutoScroll(delayMs: Long?) {
        val tick = autoScrollRunnable ?: return
        removeCallbacks(tick)
        postDelayed(tick, delayMs ?: DEFAULT_AUTO_SCROLL_MS)
    }

    fun stopAutoScroll() {
        autoScrollRunnable?.let { removeCallbacks(it) }
    }

    companion object {
        const val DEFAULT_AUTO_SCROLL_MS = 3000L
    }
}
