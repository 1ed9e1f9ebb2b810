package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

/** A row whose pager ([viewPager], if any) moves on one page at each auto-scroll; [currentPage] is the page it shows. */
class AutoScrollPagerVH(itemView: View, val viewPager: ViewPager?) : RecyclerView.ViewHolder(itemView) {
    var currentPage: Int = 0
}
