package com.zomato.library.locations.useraddress

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The saved-addresses API.
 */
interface UserAddressService {
    @GET("gw/user/addresses")
    fun getUserAddresses(@Query("include_shared") includeShared: Int): Call<UserAddressesResponse>
}
