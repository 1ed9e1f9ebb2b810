package com.zomato.dining.search.view

import android.view.View
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel

/**
 * The dining search page: the search page (search bar, auto-suggestion, pull to refresh, filter
 * pills) with the names the dining dispatchers read.
 */
open class DiningSearchV14Fragment : SearchV14Fragment() {

    /** Whether the aero bar shows over the page (the search page's own flag). */
    var isAeroBarVisible: Boolean
        get() = aeroBarVisible
        @JvmName("updateAeroBarVisible")
        set(value) {
            aeroBarVisible = value
        }

    /** The space kept under the list while the aero bar shows. */
    var aeroBarSpacer: View? = null

    /** The page's view model, as the filter pills reach it. */
    fun searchModel(): SearchViewModel = getViewModel()
}
