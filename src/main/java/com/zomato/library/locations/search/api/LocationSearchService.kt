/*
 * Declares the Retrofit GET endpoint for place search, with the query sent as the q parameter, and
 * the Gson shape of its answer.
 */
package com.zomato.library.locations.search.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.locations.search.model.LocationSearchItem
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The place search API.
 */
interface LocationSearchService {
    @GET("gw/location/search")
    fun search(@Query("q") query: String): Call<Response>

    /**
     * results is nullable because the field may be absent. The fetcher turns null into an empty
     * list.
     */
    class Response(
        @SerializedName("results") @Expose val results: List<LocationSearchItem>? = null
    )
}
