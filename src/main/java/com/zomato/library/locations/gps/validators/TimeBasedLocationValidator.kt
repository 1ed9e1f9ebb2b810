/*
 * Accepts a non-null fix whose age is at most maxAgeMillis, which is 120000 ms (two minutes) by
 * default.
 */
package com.zomato.library.locations.gps.validators

import android.location.Location
import com.zomato.android.locationkit.fetcher.gps.LocationValidator

/**
 * Passes a fix no older than [maxAgeMillis].
 */
class TimeBasedLocationValidator(private val maxAgeMillis: Long = 2 * 60 * 1000L) : LocationValidator {
    /**
     * Age is the current time minus location.time, so a fix stamped 90 s ago passes the default.
     */
    override fun isValid(location: Location?): Boolean =
        location != null && System.currentTimeMillis() - location.time <= maxAgeMillis
}
