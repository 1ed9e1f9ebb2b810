package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.BuildCartResponse
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The cart API: builds the restaurant's cart from the order the app holds and prices it. */
interface CartService {
    @FormUrlEncoded
    @POST("order/cart/build")
    suspend fun buildCart(@FieldMap params: Map<String, String>): Response<BuildCartResponse>
}
