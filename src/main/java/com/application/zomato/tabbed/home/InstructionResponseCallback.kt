/*
 * Adapts an InstructionUploadCallback to a Retrofit APICallback for instruction responses.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.nu.InstructionUploadCallback
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.crystal.data.InstructionCommonResponse
import retrofit2.Call
import retrofit2.Response

class InstructionResponseCallback(source: InstructionUploadCallback) : APICallback<InstructionCommonResponse>(){

    /**
     * The source is held through its ResponseCallback type, and both outcomes are routed to it.
     */
    val callback : ResponseCallback<InstructionCommonResponse> = source

    override fun onFailureImpl(call: Call<InstructionCommonResponse>, t: Throwable) {
        callback.onFailure(null)
    }

    override fun onResponseImpl(call: Call<InstructionCommonResponse>, response: Response<InstructionCommonResponse>?) {
        // A null response or a null body counts as failure; as with network errors, failure
        // reports null rather than the cause.
        response?.body()?.let { callback.onSuccess(it) } ?: callback.onFailure(null)
    }
}
