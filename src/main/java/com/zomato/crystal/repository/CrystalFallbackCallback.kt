/*
 * Forwards a fallback request's outcome to a CrystalResponseListener, passing the body on only
 * when its status is exactly "success", and the network throwable on failure.
 */
package com.zomato.crystal.repository

import com.zomato.commons.network.retrofit.APICallback
import com.zomato.crystal.data.CrystalFallbackResponse
import retrofit2.Call
import retrofit2.Response

class CrystalFallbackCallback(val listener: CrystalResponseListener) : APICallback<CrystalFallbackResponse>() {
    override fun onFailureImpl(call: Call<CrystalFallbackResponse>?, t: Throwable?) {
        listener.onError(t)
    }

    override fun onResponseImpl(call: Call<CrystalFallbackResponse>?, response: Response<CrystalFallbackResponse>?) {
        val body = response?.body()
        // A null body and any other status, such as "failed", both end in onError with a "No
        // Response" throwable, so the listener never receives a null body.
        if (body != null && body.status == "success") {
            listener.onSuccess(body)
        } else {
            listener.onError(Throwable("No Response"))
        }
    }
}
