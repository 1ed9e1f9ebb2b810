package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.activity.IdDispatchRunnable
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * A menu item's carousel of [carouselItems] in [viewPager]; it moves on one item every [interval] ms,
 * keeping the item it shows in the row's data ([ItemData.carouselCurrentPosition]).
 */
class MenuItemCarouselVH(itemView: View, val viewPager: ViewPager2, val interval: Long = 3000L) : RecyclerView.ViewHolder(itemView) {

    class ItemData(var carouselCurrentPosition: Int = 0)

    var itemData: ItemData? = null
    var carouselItems: List<Any?> = emptyList()

    private val autoScroll = IdDispatchRunnable(this, 24)

    /** Schedules the next move after one that has just happened. */
    fun onAutoScrolled() {
        itemView.removeCallbacks(autoScroll)
        itemView.postDelayed(autoScroll, interval)
    }
}
