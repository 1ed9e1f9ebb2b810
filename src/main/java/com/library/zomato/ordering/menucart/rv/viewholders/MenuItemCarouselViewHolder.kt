package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A row of menu items in [carousel] that scrolls on to the next item every [interval] ms while
 * shown, until a touch cancels it ([CarouselItemData.autoScrollCancelledByTouch]).
 */
class MenuItemCarouselViewHolder(itemView: View, val carousel: RecyclerView, val interval: Long = 3000L) :
    RecyclerView.ViewHolder(itemView) {

    /** The row's auto-scroll state, kept with its data so a rebound row stays as the user left it. */
    class CarouselItemData : UniversalRvData {
        var autoScrollCancelledByTouch: Boolean = false
    }

    var carouselItemData: CarouselItemData? = null

    private var position = 0

    private val autoScroll = object : Runnable {
        override fun run() {
            val count = carousel.adapter?.itemCount ?: 0
            if (count == 0) return
            position = (position + 1) % count
            carousel.smoothScrollToPosition(position)
            carousel.postDelayed(this, interval)
        }
    }

    fun bind(data: CarouselItemData?) {
        carouselItemData = data
        if (data?.autoScrollCancelledByTouch == true) stopAutoScroll() else startAutoScroll()
    }

    fun startAutoScroll() {
        carousel.removeCallbacks(autoScroll)
        carousel.postDelayed(autoScroll, interval)
    }

    fun stopAutoScroll() {
        carousel.removeCallbacks(autoScroll)
    }
}
