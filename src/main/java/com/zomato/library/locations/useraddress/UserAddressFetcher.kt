package com.zomato.library.locations.useraddress

import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches the user's saved addresses, with the addresses shared with the user when
 * [includeShared] is set.
 */
class UserAddressFetcher(
    private val includeShared: Boolean,
    private val service: UserAddressService = RetrofitHelper.createService(UserAddressService::class.java, "Zomato")
) {
    /** A response without a body (an error status) reaches [callback] as a failure. */
    fun fetchUserAddresses(callback: NetworkCallback<UserAddressesResponse>) {
        service.getUserAddresses(if (includeShared) 1 else 0).enqueue(object : Callback<UserAddressesResponse> {
            override fun onResponse(call: Call<UserAddressesResponse>, response: Response<UserAddressesResponse>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    callback.onSuccess(body)
                } else {
                    callback.onFailure(IllegalStateException("addresses: HTTP ${response.code()}"))
                }
            }

            override fun onFailure(call: Call<UserAddressesResponse>, t: Throwable) {
                callback.onFailure(t)
            }
        })
    }
}
