package com.zomato.android.locationkit.fetcher.communicators

import android.location.Location

/**
 * Receives what a device location fetch ends with.
 */
interface DeviceLocationCommunicator {
    fun onLocationFetched(location: Location)

    fun onLocationFetchFailed(reason: String?)

    fun onLocationServicesDisabled()
}
