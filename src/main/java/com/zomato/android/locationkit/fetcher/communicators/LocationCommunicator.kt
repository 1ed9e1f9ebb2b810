package com.zomato.android.locationkit.fetcher.communicators

import com.zomato.android.locationkit.data.ZomatoLocation

/**
 * A screen that follows the selected location (registered with LocationKitHelper).
 */
interface LocationCommunicator {
    fun onLocationChanged(zomatoLocation: ZomatoLocation)
}
