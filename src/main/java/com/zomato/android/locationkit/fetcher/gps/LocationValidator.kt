package com.zomato.android.locationkit.fetcher.gps

import android.location.Location

/**
 * Decides whether a device fix is good enough to use.
 */
interface LocationValidator {
    fun isValid(location: Location?): Boolean
}
