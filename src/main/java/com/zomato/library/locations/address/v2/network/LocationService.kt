package com.zomato.library.locations.address.v2.network

import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.library.locations.address.v2.models.PredictedAddressResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The location API of the address screens: the place at a point, and the user's address predicted there. */
interface LocationService {
    @GET("gw/location/address")
    fun getLocationFromLatLng(@Query("lat") lat: Double, @Query("lon") lon: Double): Call<LocationFromLatLngResponse>

    @GET("gw/location/predicted_address")
    fun getPredictedAddress(@Query("lat") lat: Double, @Query("lon") lon: Double): Call<PredictedAddressResponse>
}
