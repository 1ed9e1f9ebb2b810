package com.zomato.library.locations

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.FetchLocationCallback

/** Makes a picked location the app's location: home's data is fetched for it. */
object LocationStateManager {
    @JvmStatic
    fun updateLocation(
        location: ZomatoLocation,
        callback: FetchLocationCallback?,
        source: String,
        resetAddressIds: Boolean,
    ) {
        ZomatoLocationManager.fetchHomeDataForLocation(location, callback, source, resetAddressIds)
    }
}
