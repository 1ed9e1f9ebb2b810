package com.zomato.android.locationkit.fetcher.communicators

import com.zomato.android.locationkit.data.ZomatoLocation

/**
 * Told how one lookup of a location's details ended.
 */
interface FetchLocationCallback {
    fun onLocationFetched(zomatoLocation: ZomatoLocation)

    fun onLocationFetchFailed(reason: String?)
}
