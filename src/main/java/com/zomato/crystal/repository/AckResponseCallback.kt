/*
 * Adapts an APICallback to AckCallback: any response, whatever its status or body, yields
 * onSuccess(null), while failures are dropped without the callback ever hearing of them.
 */
package com.zomato.crystal.repository

import com.zomato.commons.network.retrofit.APICallback
import retrofit2.Call
import retrofit2.Response

class AckResponseCallback(val callback: AckCallback) : APICallback<Any>() {
    override fun onFailureImpl(call: Call<Any>, t: Throwable) {
        // Failed acknowledgements are ignored.
    }

    override fun onResponseImpl(call: Call<Any>, response: Response<Any>) {
        callback.onSuccess(null)
    }
}
