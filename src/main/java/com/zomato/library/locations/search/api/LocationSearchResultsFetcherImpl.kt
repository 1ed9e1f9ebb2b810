/*
 * Runs the picker's place search through the Retrofit service and reports a SearchResult to the
 * caller's callback. fetchResults keeps the latest call in pending and cancels it before each new
 * query. Only failures of calls that were not canceled reach the callback.
 */
package com.zomato.library.locations.search.api

import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.search.model.SearchResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Searches places for the picker's query; the places arrive as the search items of a
 * [SearchResult].
 */
class LocationSearchResultsFetcherImpl(
    private val service: LocationSearchService = RetrofitHelper.createService(LocationSearchService::class.java, "Zomato")
) {
    /**
     * Holds the last call started. A blank query does not replace it, so the next query cancels
     * the same call again.
     */
    private var pending: Call<LocationSearchService.Response>? = null

    /** A newer query cancels the answer of the one before; a blank query finds nothing. */
    fun fetchResults(query: String, callback: NetworkCallback<SearchResult>) {
        // This runs before the blank check, so a blank query also stops the earlier call from
        // reporting.
        pending?.cancel()
        if (query.isBlank()) {
            callback.onSuccess(SearchResult())
            return
        }
        // The query is trimmed before it is sent, so a query of "  pizza " is sent as "pizza".
        val call = service.search(query.trim())
        pending = call
        call.enqueue(object : Callback<LocationSearchService.Response> {
            override fun onResponse(call: Call<LocationSearchService.Response>, response: Response<LocationSearchService.Response>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    callback.onSuccess(SearchResult(searchItems = body.results.orEmpty()))
                } else {
                    // A non-2xx answer or a missing body reports a failure carrying the HTTP code.
                    // For example, a 500 gives the message "search: HTTP 500".
                    callback.onFailure(IllegalStateException("search: HTTP ${response.code()}"))
                }
            }

            override fun onFailure(call: Call<LocationSearchService.Response>, t: Throwable) {
                // A canceled call comes back through onFailure. It is dropped here, so the
                // callback hears only the newer query.
                if (!call.isCanceled) callback.onFailure(t)
            }
        })
    }
}
