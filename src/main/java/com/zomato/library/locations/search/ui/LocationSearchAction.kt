package com.zomato.library.locations.search.ui

/**
 * A step of the location search page run once its keyboard is down, picked by [kind].
 * Kind 1: the page closes.
 */
class LocationSearchAction(private val activity: LocationSearchActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> if (!activity.isFinishing) activity.finish()
        }
    }
}
