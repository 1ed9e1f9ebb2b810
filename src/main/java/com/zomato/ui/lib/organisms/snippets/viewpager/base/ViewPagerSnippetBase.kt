package com.zomato.ui.lib.organisms.snippets.viewpager.base

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/** A snippet built around a pager ([viewPager]) whose page turns can be slowed or sped up. */
open class ViewPagerSnippetBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** A pager whose page-turn animation lasts [setScrollDurationFactor] times its usual time. */
    class ScrollDurationViewPager(context: Context) : ViewPager(context) {
        private var scroller: FactorScroller? = null

        init {
            // The pager keeps its scroller in a private field; it is replaced by one that scales
            // every scroll's duration.
            runCatching {
                val field = ViewPager::class.java.getDeclaredField("mScroller")
                field.isAccessible = true
                val interpolator = ViewPager::class.java.getDeclaredField("sInterpolator")
                    .apply { isAccessible = true }.get(null) as Interpolator
                scroller = FactorScroller(context, interpolator).also { field.set(this, it) }
            }
        }

        fun setScrollDurationFactor(factor: Double) {
            scroller?.factor = factor
        }

        private class FactorScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {
            var factor = 1.0

            override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
                super.startScroll(startX, startY, dx, dy, (duration * factor).toInt())
            }
        }
    }

    val viewPager: ScrollDurationViewPager = ScrollDurationViewPager(context).also { addView(it) }

    val pager: ScrollDurationViewPager get() = viewPager
}
