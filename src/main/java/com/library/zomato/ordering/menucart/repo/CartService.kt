package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.BuildCartResponse
import com.google.gson.JsonObject
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/** The cart API: builds the restaurant's cart from the order the app holds and prices it. */
interface CartService {
    @FormUrlEncoded
    @POST("order/cart/build")
    suspend fun buildCart(@FieldMap params: Map<String, String>): Response<BuildCartResponse>

    /** Prices the cart that the form [body] describes, at [url] (the cart API's calculate path by default). */
    @POST
    suspend fun calculateCart(
        @Url url: String,
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>,
    ): Response<CalculateCart>

    /** Places the restaurant's priced cart as an order. */
    @FormUrlEncoded
    @POST("order/place")
    suspend fun placeOrder(@FieldMap params: Map<String, String>): Response<MakeOnlineOrderResponse>

    /** An order's status, with what the app knows of its payment. */
    @FormUrlEncoded
    @POST("order/status")
    suspend fun orderStatus(@FieldMap params: Map<String, String>): Response<JsonObject>
}
