package com.library.zomato.ordering.menucart.views

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKit

/**
 * Hands [location] to the location manager as the current one (off the caller's thread), so the
 * screens listening for location changes hear of it; [source] tells who changed it.
 */
class LocationUpdateRunnable(val location: ZomatoLocation, val source: Int) : Runnable {
    override fun run() {
        LocationKit.getInstance().locationManager.onLocationUpdated(location, false)
    }
}
