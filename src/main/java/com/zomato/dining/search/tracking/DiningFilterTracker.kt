package com.zomato.dining.search.tracking

/** The dining filter sheet's tracked actions. */
object DiningFilterTracker {
    sealed class FilterAction {
        object ClearAll : FilterAction()
    }
}
