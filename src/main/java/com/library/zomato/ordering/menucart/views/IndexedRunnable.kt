package com.library.zomato.ordering.menucart.views

import com.zomato.library.locations.search.ui.LocationSearchFragment

/**
 * A deferred UI step picked by [kind] on its [target]: 19 scrolls the location search list back to
 * its first row.
 */
class IndexedRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            19 -> (target as LocationSearchFragment).binding.recyclerView.scrollToPosition(0)
        }
    }
}
