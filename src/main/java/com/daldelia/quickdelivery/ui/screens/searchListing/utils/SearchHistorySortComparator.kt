/*
 * Sorts recent searches by descending timestamp.
 */
package com.daldelia.quickdelivery.ui.screens.searchListing.utils

import com.daldelia.quickdelivery.ui.screens.searchListing.models.RecentSearches

/** Orders the search history newest first. */
class SearchHistorySortComparator : Comparator<RecentSearches> {
    /**
     * The arguments are swapped: for timestamps 5 and 9, 9.compareTo(5) is positive, so 9 comes
     * first.
     */
    override fun compare(first: RecentSearches, second: RecentSearches): Int = second.timestamp.compareTo(first.timestamp)
}
