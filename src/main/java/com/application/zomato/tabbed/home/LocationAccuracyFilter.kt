/*
 * Location validator that passes a fix only if its reported accuracy is within the configured
 * limit.
 */
package com.application.zomato.tabbed.home

import android.location.Location
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.gps.LocationValidator

class LocationAccuracyFilter(private val config: ZomatoLocation.SnappingConfig) : LocationValidator {
    override fun isValid(location: Location?): Boolean {
        // A null location, a null or non-positive limit, or zero accuracy gives false; with limit
        // 50, accuracy 30 passes and 80 fails.
        return config.accuracy?.takeIf { it > 0 && location != null && location.accuracy > 0f }
            ?.let { location!!.accuracy <= it } ?: false
    }
}
