/*
 * Both paths end in one onAutoCompleteResponse call; a response with no body is sent down the
 * failure path, so it reports null too unless the call was cancelled.
 */
package com.library.zomato.ordering.searchv14.source

import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModelCallback
import com.zomato.android.zcommons.search.data.AutoCompleteAPIResponse
import com.zomato.commons.network.retrofit.APICallback
import retrofit2.Call
import retrofit2.Response

/** Hands a get_autocomplete answer on; a failure hands on null, a cancelled call nothing. */
class AutoCompleteCallback(val callback: SearchViewModelCallback?) : APICallback<AutoCompleteAPIResponse>() {

    override fun onResponseImpl(call: Call<AutoCompleteAPIResponse>?, response: Response<AutoCompleteAPIResponse>?) {
        val body = response?.body() ?: return onFailureImpl(call, Throwable())
        callback?.onAutoCompleteResponse(body)
    }

    override fun onFailureImpl(call: Call<AutoCompleteAPIResponse>?, t: Throwable?) {
        // A cancelled call, including one whose empty response was rerouted here, reports nothing.
        if (null != call && call.isCanceled) return
        callback?.onAutoCompleteResponse(null)
    }
}
