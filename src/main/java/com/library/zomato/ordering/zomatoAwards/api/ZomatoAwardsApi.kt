package com.library.zomato.ordering.zomatoAwards.api

import com.library.zomato.ordering.zomatoAwards.data.ZomatoAwardsApiData
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The awards pages: the page (with the user's search params and the page's postback body) and an award's details. */
interface ZomatoAwardsApi {
    @FormUrlEncoded
    @POST("gw/awards/page")
    fun getAwardsPage(@Field("search_params") searchParams: String?, @Field("post_body") postBody: String?): Call<ZomatoAwardsApiData>

    @GET("gw/awards/details")
    fun getAwardDetails(@Query("award_id") awardId: String?, @Query("event_id") eventId: String?): Call<ZomatoAwardsApiData>
}
