package com.zomato.library.mediakit.reviews.writereview

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The review tag search on the app's server: the tags whose text matches a query. */
interface ReviewTagService {
    @GET("reviews/tags")
    fun searchTags(@Query("query") query: String, @Query("type") type: String?): Call<JsonObject>
}
