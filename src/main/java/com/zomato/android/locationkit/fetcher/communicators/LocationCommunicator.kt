package com.zomato.android.locationkit.fetcher.communicators

import com.zomato.android.locationkit.data.ZomatoLocation

/**
 * A screen that follows the selected location (registered with LocationKitHelper, or handed to
 * LocationUpdater): told once a location is selected and its details fetched. Screens that only
 * take the new location have it as [onLocationChanged].
 */
interface LocationCommunicator {
    fun onLocationFetched(zomatoLocation: ZomatoLocation) = onLocationChanged(zomatoLocation)

    fun onLocationChanged(zomatoLocation: ZomatoLocation) = Unit
}
