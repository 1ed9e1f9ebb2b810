/*
 * Adapts Retrofit results for instruction requests to an InstructionListener, passing on only the
 * instructionResponse inside the body.
 */
package com.zomato.crystal.repository

import com.zomato.commons.network.retrofit.APICallback
import com.zomato.crystal.data.InstructionCommonResponse
import com.zomato.crystal.data.InstructionListener
import com.zomato.ui.atomiclib.init.AtomicLibInit
import retrofit2.Call
import retrofit2.Response

class InstructionCallback(val listener: InstructionListener) :
    APICallback<InstructionCommonResponse>() {

    override fun onFailureImpl(call: Call<InstructionCommonResponse>?, t: Throwable?) {
        // Only a non-null throwable is logged; the listener is told of the error either way,
        // possibly with null.
        t?.let {
            AtomicLibInit.logException(it)
        }
        listener.onError(t)
    }

    override fun onResponseImpl(
        call: Call<InstructionCommonResponse>?,
        response: Response<InstructionCommonResponse>?
    ) {
        val instructionResponse = response?.body()?.instructionResponse
        // A null body and a body lacking instructionResponse both end in onError(null), with
        // nothing logged.
        if (instructionResponse != null) {
            listener.onSuccess(instructionResponse)
        } else {
            listener.onError(null)
        }
    }
}
