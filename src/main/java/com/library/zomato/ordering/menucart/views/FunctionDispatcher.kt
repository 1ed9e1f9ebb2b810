package com.library.zomato.ordering.menucart.views

import com.zomato.library.locations.search.ui.LocationSearchActivity

/**
 * A step run on a screen for the shared observers; [kind] picks it: 12, the location picker's
 * address was picked, so its save-address step closes.
 */
class FunctionDispatcher(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            12 -> (target as LocationSearchActivity).toggleSaveAddress(false)
        }
    }
}
