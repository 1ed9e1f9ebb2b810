/*
 * Posts the user's chosen place as a form to UserAddressService and reports either the parsed
 * UserAddress or a failure through a ResponseCallback.
 */
package com.zomato.library.locations.newuser.repo.address

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.useraddress.UserAddressService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Saves the user's new address (its place and tag) on the server. */
class UploadManagerAddressRepo(
    private val service: UserAddressService = RetrofitHelper.createService(UserAddressService::class.java, "Zomato"),
) {
    /**
     * Returns the enqueued Call so the caller can cancel it; a cancelled call reports nothing.
     */
    fun saveAddress(location: ZomatoLocation, tag: AddressTag?, callback: ResponseCallback<UserAddress>): Call<UserAddress> {
        val form = HashMap<String, String>()
        // lat and lon are always sent; title (displayTitle, else entityName), subtitle and tag are
        // added only when non-null.
        form["lat"] = location.lat.toString()
        form["lon"] = location.lon.toString()
        (location.displayTitle ?: location.entityName)?.let { form["title"] = it }
        location.displaySubtitle?.let { form["subtitle"] = it }
        tag?.title?.text?.let { form["tag"] = it }
        return service.saveAddress(form).also {
            it.enqueue(object : Callback<UserAddress> {
                override fun onResponse(call: Call<UserAddress>, response: Response<UserAddress>) {
                    val body = response.body()
                    // Success needs both a 2xx status and a non-null body; otherwise the failure
                    // carries the status code, e.g. "address: HTTP 500".
                    if (response.isSuccessful && body != null) callback.onSuccess(body)
                    else callback.onFailure(IllegalStateException("address: HTTP ${response.code()}"))
                }

                override fun onFailure(call: Call<UserAddress>, t: Throwable) {
                    // Skipped when cancelled, so a cancel never reaches the callback as an error.
                    if (!call.isCanceled) callback.onFailure(t)
                }
            })
        }
    }
}
