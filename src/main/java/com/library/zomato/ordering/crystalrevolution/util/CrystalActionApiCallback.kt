package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.ui.atomiclib.data.action.ActionExecutionListener
import retrofit2.Call
import retrofit2.Response

/** Tells [interaction] how a tracking page api action ended: the answer's body, or the failed request. */
class CrystalActionApiCallback(
    private val interaction: ActionExecutionListener?,
    private val activity: Activity?
) : APICallback<Any>() {

    override fun onResponseImpl(call: Call<Any>?, response: Response<Any>?) {
        val body = response?.takeIf { it.isSuccessful }?.body()
        if (body != null) interaction?.onSuccess(body) else onFailureImpl(call, null)
    }

    override fun onFailureImpl(call: Call<Any>?, t: Throwable?) {
        interaction?.onFailure(null, call?.request())
    }
}
