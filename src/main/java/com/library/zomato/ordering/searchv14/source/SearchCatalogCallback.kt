/*
 * Relays a catalogue request's outcome to an optional view-model callback, and sends a response
 * without a body down the same failure path as a network error.
 */
package com.library.zomato.ordering.searchv14.source

import com.library.zomato.ordering.searchv14.data.SearchCatalogResponse
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import com.zomato.commons.network.retrofit.APICallback
import retrofit2.Call
import retrofit2.Response

/** Hands a get_catalogues answer on; a failure hands on null, a cancelled call nothing. */
class SearchCatalogCallback(val callback: AutoSuggestViewModel.Callback?) : APICallback<SearchCatalogResponse>() {

    override fun onResponseImpl(call: Call<SearchCatalogResponse>?, response: Response<SearchCatalogResponse>?) {
        // A null body, as Retrofit gives for an error status, is reported as a failure with a
        // blank Throwable, so the cancelled-call check still applies.
        val body = response?.body() ?: return onFailureImpl(call, Throwable())
        callback?.onCatalogResponse(body)
    }

    override fun onFailureImpl(call: Call<SearchCatalogResponse>?, t: Throwable?) {
        if (null != call && call.isCanceled) return
        callback?.onCatalogResponse(null)
    }
}
