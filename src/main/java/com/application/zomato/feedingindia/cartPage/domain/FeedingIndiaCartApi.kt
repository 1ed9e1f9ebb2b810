/*
 * Declares two suspending, form-encoded POSTs that both return FeedingIndiaCartResponse. The
 * repository passes its params map, each entry becoming one form field, and reads the status,
 * message and payment status from the reply.
 */
package com.application.zomato.feedingindia.cartPage.domain

import com.application.zomato.feedingindia.cartPage.data.model.FeedingIndiaCartResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The donation cart's server calls: pricing a donation and paying it. */
interface FeedingIndiaCartApi {
    @FormUrlEncoded
    @POST("feedingindia/cart")
    suspend fun getCart(@FieldMap params: Map<String, String>): FeedingIndiaCartResponse

    @FormUrlEncoded
    @POST("feedingindia/make_payment")
    suspend fun makePayment(@FieldMap params: Map<String, String>): FeedingIndiaCartResponse
}
