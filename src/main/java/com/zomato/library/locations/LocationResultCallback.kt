/*
 * Extends LocationManagerCommunicator with one result hook; because callback defaults to null and
 * resetAddressIds to false, implementers can be called with only a location and a source.
 */
package com.zomato.library.locations

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.FetchLocationCallback
import com.zomato.android.locationkit.fetcher.communicators.LocationManagerCommunicator

interface LocationResultCallback : LocationManagerCommunicator {

    /**
     * Hook exposed for Overriding the locationResults
     */
    fun onLocationResult(
        zomatoLocation: ZomatoLocation,
        callback: FetchLocationCallback? = null,
        source: String,
        resetAddressIds: Boolean = false
    )
}
