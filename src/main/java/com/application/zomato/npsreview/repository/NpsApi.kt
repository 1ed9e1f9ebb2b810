/*
 * Retrofit calls for the survey: both are POSTs, one fetching a page from a map body, the other
 * posting one question's rating with caller-given headers.
 */
package com.application.zomato.npsreview.repository

import com.application.zomato.npsreview.model.NPSPageModel
import com.application.zomato.npsreview.model.NpsRatingRequest
import com.application.zomato.npsreview.model.NpsRatingResponseModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/** The survey's pages and the ratings given on them. */
interface NpsApi {
    @POST("nps/page")
    fun fetchPage(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<NPSPageModel>

    /**
     * The header map is added to this request as headers, alongside the rating body.
     */
    @POST("nps/rating")
    fun submitRating(@Body request: NpsRatingRequest, @HeaderMap header: Map<String, String>): Call<NpsRatingResponseModel>
}
