/*
 * Unwraps a CrystalStatusData.Container reply and hands the inner CrystalStatusData to a
 * NetworkCallback only when its status is exactly "success".
 */
package com.zomato.crystal.repository

import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.crystal.data.CrystalStatusData
import retrofit2.Call
import retrofit2.Response

class CrystalStatusCallback(
    val callback: NetworkCallback<CrystalStatusData>,
) : APICallback<CrystalStatusData.Container>() {
    override fun onFailureImpl(
        call: Call<CrystalStatusData.Container>?,
        t: Throwable?,
    ) {
        callback.onFailure(t)
    }

    override fun onResponseImpl(
        call: Call<CrystalStatusData.Container>?,
        response: Response<CrystalStatusData.Container>?,
    ) {
        // A null body, a null inner response or any other status makes the chain yield null, and
        // the Elvis branch routes it to onFailureImpl with a null throwable.
        response?.body()?.response?.takeIf { it.status == "success" }?.run {
            callback.onSuccess(this)
        } ?: onFailureImpl(call, null)
    }
}
