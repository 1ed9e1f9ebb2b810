package com.zomato.reviewsFeed.review.display.repository

import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewPageResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The server's reviews page of a restaurant. */
interface ReviewService {

    /** One page of [resId]'s reviews with the given filters; [postbackParams] asks for the page after the last one. */
    @GET("gw/reviews/page")
    fun getReviews(
        @Query("res_id") resId: Int,
        @Query("filters") filters: String,
        @Query("postback_params") postbackParams: String?,
        @QueryMap extraParams: Map<String, String>,
        @QueryMap versionMap: Map<String, String>,
    ): Call<ReviewPageResponse>
}
