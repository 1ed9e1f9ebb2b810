package com.zomato.crystal.repository

import com.zomato.crystal.data.CrystalFallbackResponse
import com.zomato.crystal.data.CrystalStatusData
import com.zomato.crystal.data.InstructionCommonResponse
import com.zomato.crystal.data.MaskedNumberApiResponse
import com.zomato.crystal.data.OtofClaimResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The order-tracking page's calls to the app's server. */
interface CrystalService {
    /** The tracking page of an order (its tab id among the query params); the raw json goes to CrystalResponseParser. */
    @POST("gw/crystal/v2")
    fun getCrystalPage(@Body body: RequestBody, @QueryMap query: Map<String, String>): Call<Any>

    @FormUrlEncoded
    @POST("gw/crystal/status")
    fun setStatusMessage(@Field("page_id") pageId: String, @Field("status") status: String): Call<CrystalStatusData.Container>

    @FormUrlEncoded
    @POST("gw/crystal/instructions")
    fun postInstructions(@Field("crystal_page_id") crystalPageId: String, @Field("instructions") instructions: String): Call<InstructionCommonResponse>

    @FormUrlEncoded
    @POST("gw/crystal/otof/claim")
    fun claimOtof(@Field("order_id") orderId: String, @Field("otof_id") otofId: String): Call<OtofClaimResponse.Container>

    @GET
    fun sendAck(@Url url: String): Call<Any>

    @GET
    fun getFallback(@Url url: String): Call<CrystalFallbackResponse>

    @POST
    fun postFallback(@Url url: String, @Body body: RequestBody): Call<CrystalFallbackResponse>

    @POST("gw/crystal/submit")
    fun submitPayload(@QueryMap params: Map<String, String>, @Body body: RequestBody): Call<Any>

    @POST
    fun callApiAction(@Url url: String, @Body body: RequestBody): Call<Any>

    /** A tracking snippet's api action: its post body fields as a form, its get params as the query. */
    @POST("gw/crystal/action")
    fun executeCrystalAction(@Body body: RequestBody, @QueryMap query: Map<String, String>): Call<Any>

    /** The number to dial for [body]'s order_id and phone_str in place of the real one. */
    @POST("gw/crystal/masked_number")
    fun getMaskedNumber(@QueryMap query: Map<String, String>, @Body body: RequestBody): Call<MaskedNumberApiResponse>
}
