package com.zomato.library.locations.useraddress

import com.zomato.android.locationkit.data.UserAddress
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The saved-addresses API.
 */
interface UserAddressService {
    @GET("gw/user/addresses")
    fun getUserAddresses(@Query("include_shared") includeShared: Int): Call<UserAddressesResponse>

    /** Copies an address someone shared with the user into the user's own addresses. */
    @POST("gw/user/address/save_shared")
    fun saveSharedAddress(@Query("id") id: Int): Call<UserAddress>

    /** Saves a new address of the user's from its fields (title, subtitle, lat, lon, tag, note). */
    @FormUrlEncoded
    @POST("gw/user/address/save")
    fun saveAddress(@FieldMap fields: Map<String, String>): Call<UserAddress>
}
