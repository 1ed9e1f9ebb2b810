package com.library.zomato.ordering.searchv14

/**
 * Holds the search deeplinks that the home response last carried. Home parsing writes them here
 * and saves their JSON under "KEY_SEARCH_DEEPLINKS".
 */
object SearchDeeplinksStore {
    @JvmStatic
    var deeplinks: Any? = null
}
