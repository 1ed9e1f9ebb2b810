/*
 * Passes a claim reply's whole container body to a NetworkCallback, unlike the status callback,
 * which unwraps it and checks a status.
 */
package com.zomato.crystal.repository

import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.crystal.data.OtofClaimResponse
import retrofit2.Call
import retrofit2.Response

class OtofClaimCallback(
    val callback: NetworkCallback<OtofClaimResponse.Container>,
) : APICallback<OtofClaimResponse.Container>() {
    override fun onFailureImpl(
        call: Call<OtofClaimResponse.Container>?,
        t: Throwable?,
    ) {
        callback.onFailure(t)
    }

    override fun onResponseImpl(
        call: Call<OtofClaimResponse.Container>?,
        response: Response<OtofClaimResponse.Container>?,
    ) {
        val container = response?.body()
        // Any non-null container counts as success, since its contents are not inspected; only a
        // null body becomes onFailure with a null throwable, reusing onFailureImpl.
        if (container != null) {
            callback.onSuccess(container)
        } else {
            onFailureImpl(call, null)
        }
    }
}
