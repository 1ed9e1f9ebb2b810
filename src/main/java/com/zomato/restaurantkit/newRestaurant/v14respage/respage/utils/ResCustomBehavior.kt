package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import android.view.View

/** The restaurant page's scroll behaviour: it tracks where a view sits on screen. */
class ResCustomBehavior {
    companion object {
        /** Reads [view]'s on-screen position (x, y) into [location]. */
        @JvmStatic
        fun handleViewLocation(behavior: ResCustomBehavior, location: IntArray, view: View) {
            view.getLocationOnScreen(location)
        }
    }
}
