package com.zomato.android.zcommons.tabbed.bottomnavigationbar

/** An activity that shows the bottom navigation bar; its screens pad their lists by its height. */
interface BottomNavBarHost {
    fun getBottomNavBarHeight(): Int
}
