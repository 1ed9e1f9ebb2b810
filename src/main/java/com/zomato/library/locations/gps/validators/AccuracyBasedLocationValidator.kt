package com.zomato.library.locations.gps.validators

import android.location.Location
import com.zomato.android.locationkit.fetcher.gps.LocationValidator
import com.zomato.android.locationkit.utils.LocationKitUtils

/**
 * Passes a fix that carries an accuracy within the kit's threshold (any accuracy when the
 * threshold is 0).
 */
class AccuracyBasedLocationValidator : LocationValidator {
    override fun isValid(location: Location?): Boolean {
        if (location == null || !location.hasAccuracy()) return false
        val threshold = LocationKitUtils.getInstance().getAccuracyThreshold()
        return threshold <= 0 || location.accuracy <= threshold
    }
}
