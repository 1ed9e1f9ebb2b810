/*
 * Forwards each result of a device location fetch to ZomatoLocationManager, and passes failures to
 * it as a non-null reason string.
 */
package com.zomato.library.locations.gps

import android.location.Location
import com.zomato.android.locationkit.fetcher.communicators.DeviceLocationCommunicator
import com.zomato.library.locations.ZomatoLocationManager

/**
 * Hands the device fetches of ZomatoLocationManager's fetcher back to the manager.
 */
class ZomatoDeviceLocationCommunicator : DeviceLocationCommunicator {
    override fun onLocationFetched(location: Location) {
        ZomatoLocationManager.onDeviceLocationFetched(location)
    }

    override fun onLocationFetchFailed(reason: String?) {
        ZomatoLocationManager.onLocationFetchFailed(reason ?: "")
    }

    override fun onLocationServicesDisabled() {
        // Disabled location services are reported as an ordinary fetch failure with a fixed reason
        // code.
        ZomatoLocationManager.onLocationFetchFailed("locationNotFetchedFromSystem")
    }
}
