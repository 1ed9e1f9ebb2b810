package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2

/**
 * The menu's super-hit carousel row: a pager of items that scrolls on by itself (UiActionRunnable,
 * case 1, advances it a page and wraps after the last), with its page indicator.
 */
class SuperHitCarouselVH(
    itemView: View,
    val viewPager: ViewPager?,
    val pagerIndicator: OverflowPagerIndicatorV2?
) : RecyclerView.ViewHolder(itemView) {

    /** Set when the auto-scroll wraps from the last page back to the first. */
    var isLoopingToStart = false

    /** The row's state: whether its pager scrolls on by itself. */
    class CarouselData {
        @JvmField
        var autoScrollEnabled = true

        fun setAutoScrollEnabled(enabled: Boolean) {
            autoScrollEnabled = enabled
        }
    }

    var data: CarouselData? = null

    /** The page indicator shows only while there is more than one page. */
    fun runCouponVisibiltyUpdate() {
        pagerIndicator?.visibility = if ((viewPager?.adapter?.count ?: 0) > 1) View.VISIBLE else View.GONE
    }
}
