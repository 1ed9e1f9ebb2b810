package com.library.zomato.ordering.searchv14.tracking

/**
 * Filter-sheet tracking: the actions a filter page reports.
 */
object FilterV14Tracker {

    enum class FilterAction {
        ClearAll
    }
}
