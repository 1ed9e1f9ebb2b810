package com.zomato.library.locations

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.FetchLocationCallback
import com.zomato.android.locationkit.fetcher.communicators.LocationCommunicator

/**
 * Makes a location the app's location for a screen: home's data is fetched for it, and the
 * screen is told once the location is in place.
 */
class LocationUpdater private constructor() {

    fun updateLocation(location: ZomatoLocation, communicator: LocationCommunicator?, source: String, resetAddressIds: Boolean) {
        ZomatoLocationManager.fetchHomeDataForLocation(
            location,
            object : FetchLocationCallback {
                override fun onLocationFetched(zomatoLocation: ZomatoLocation) {
                    communicator?.onLocationFetched(zomatoLocation)
                }

                override fun onLocationFetchFailed(reason: String?) = Unit
            },
            source,
            resetAddressIds,
        )
    }

    companion object {
        @JvmStatic
        val instance = LocationUpdater()
    }
}
