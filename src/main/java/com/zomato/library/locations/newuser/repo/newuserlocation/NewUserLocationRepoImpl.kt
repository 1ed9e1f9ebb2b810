package com.zomato.library.locations.newuser.repo.newuserlocation

import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.ResponseCallback
import com.zomato.library.locations.address.v2.network.LocationFetcherImpl
import retrofit2.Call

/** The place at a point, from the server; a new ask cancels the one before it. */
class NewUserLocationRepoImpl(private val fetcher: LocationFetcherImpl) {
    private var call: Call<LocationFromLatLngResponse>? = null

    fun fetchLocation(latLng: ZLatLng, callback: ResponseCallback<LocationFromLatLngResponse>) {
        call?.cancel()
        call = fetcher.fetchLocationFromLatLng(latLng, callback)
    }

    fun cancel() {
        call?.cancel()
    }
}
