package com.library.zomato.ordering.menucart.gold

/** Told when a page inside it (a plan page) has loaded. */
interface PageLoadedListener {
    fun onPageLoaded()
}
