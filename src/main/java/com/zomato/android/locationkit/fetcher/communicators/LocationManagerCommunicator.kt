package com.zomato.android.locationkit.fetcher.communicators

import com.zomato.android.locationkit.data.ZomatoLocation

/**
 * What a location manager tells the app when the selected location changes.
 */
interface LocationManagerCommunicator {
    fun onLocationUpdated(zomatoLocation: ZomatoLocation, resetAddressIds: Boolean)
}
