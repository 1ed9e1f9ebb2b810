package com.zomato.android.locationkit.fetcher.communicators

import com.zomato.android.locationkit.data.ZomatoLocation

/**
 * Told when the selected location changes.
 */
interface LocationChangeListener {
    fun onLocationChanged(zomatoLocation: ZomatoLocation)
}
