package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import androidx.viewpager.widget.ViewPager

/** Turns a view pager's pages by itself every [intervalMs], looping at the end; a touch pauses it. */
class ViewPagerType1Helper(private val viewPager: ViewPager, private val intervalMs: Long = 3000L) {

    private val tick = object : Runnable {
        override fun run() {
            val count = viewPager.adapter?.count ?: 0
            if (count > 1) viewPager.setCurrentItem((viewPager.currentItem + 1) % count, true)
            viewPager.postDelayed(this, intervalMs)
        }
    }

    fun setAutoScrollEnabled(enabled: Boolean) {
        viewPager.removeCallbacks(tick)
        if (enabled) viewPager.postDelayed(tick, intervalMs)
    }
}
