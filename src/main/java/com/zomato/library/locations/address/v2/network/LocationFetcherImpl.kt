package com.zomato.library.locations.address.v2.network

import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.ResponseCallback
import com.zomato.library.locations.address.v2.models.PredictedAddressResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Asks the server about a map point: the place there (reverse geocode) and the saved address it
 * predicts for the user there. Each returns its call, so a caller can cancel it.
 */
class LocationFetcherImpl(
    private val service: LocationService = RetrofitHelper.createService(LocationService::class.java, "Zomato"),
) {
    fun fetchLocationFromLatLng(latLng: ZLatLng, callback: ResponseCallback<LocationFromLatLngResponse>): Call<LocationFromLatLngResponse> =
        service.getLocationFromLatLng(latLng.latitude, latLng.longitude).also { it.enqueue(relay(callback)) }

    fun fetchPredictedAddress(latLng: ZLatLng, callback: ResponseCallback<PredictedAddressResponse>): Call<PredictedAddressResponse> =
        service.getPredictedAddress(latLng.latitude, latLng.longitude).also { it.enqueue(relay(callback)) }

    /** A response without a body (an error status) reaches [callback] as a failure; a cancelled call reaches it not at all. */
    private fun <T> relay(callback: ResponseCallback<T>) =
        object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                if (response.isSuccessful && body != null) callback.onSuccess(body)
                else callback.onFailure(IllegalStateException("location: HTTP ${response.code()}"))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                if (!call.isCanceled) callback.onFailure(t)
            }
        }
}
