package com.zomato.ui.lib.utils

/** Hears a page's list scroll for one of its rails: [onScroll] runs [onScrolled]. */
class RailScrollHandler(private val onScrolled: () -> Unit) {

    fun onScroll() {
        onScrolled()
    }
}
