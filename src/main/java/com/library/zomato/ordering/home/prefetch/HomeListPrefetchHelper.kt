package com.library.zomato.ordering.home.prefetch

/** Fetches a feed's results ahead of its screen. */
class HomeListPrefetchHelper {

    /** Told about prefetches of a feed. */
    interface PrefetchListener
}
