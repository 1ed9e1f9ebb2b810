package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.menucart.rv.data.PromoCarouselData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.library.zomato.ordering.home.HomeActionRunnable
import com.library.zomato.ordering.uikit.UiKitTracker

/** A row of pages that turns to the next page every [interval] ms while it is shown. */
class CarouselViewHolder(itemView: View, val viewPager: ViewPager?, val interval: Long = 3000L) : RecyclerView.ViewHolder(itemView) {

    /** The page shown (counted up past the pages; the pager's adapter maps it to a page). */
    var currentPosition: Int = 0

    private val turnPage = HomeActionRunnable(this, 5)

    private val autoTurn = object : Runnable {
        override fun run() {
            turnPage.run()
            itemView.postDelayed(this, interval)
        }
    }

    fun startAutoScroll() {
        itemView.removeCallbacks(autoTurn)
        itemView.postDelayed(autoTurn, interval)
    }

    fun stopAutoScroll() {
        itemView.removeCallbacks(autoTurn)
    }

    /** The promos the pages show, and the pager's adapter over them. */
    var carouselData: PromoCarouselData? = null
    var pagerAdapter: PromoPagerAdapter? = null

    /** Told of a tap on a promo. */
    var listener: PromoViewHolder.Listener? = null

    /** Tracks the impression of the promo at [position]. */
    fun trackPromo(position: Int) {
        UiKitTracker.trackEvent(carouselData?.items?.getOrNull(position)?.promo, "impression", mapOf("position" to position))
    }

    /** Shows each promo's title on a page of its own. */
    class PromoPagerAdapter(val items: List<MenuPromoV4Data?>) : PagerAdapter() {
        override fun getCount(): Int = items.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = TextView(container.context)
            page.text = items[position]?.title?.text
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    /** The carousel starts over: its pages are drawn again from the first one, and turn on their own again. */
    fun refreshCarousel() {
        currentPosition = 0
        viewPager?.adapter?.notifyDataSetChanged()
        viewPager?.currentItem = 0
        startAutoScroll()
    }
}
