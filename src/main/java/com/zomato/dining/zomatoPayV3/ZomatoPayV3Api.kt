/*
 * Declares the Retrofit endpoints for the cashless pay flow: each is a suspend POST whose path
 * resolves against the client's base URL, takes a prebuilt RequestBody and returns a nullable
 * parsed response. Only fetchCartPage also sends query parameters, taken from the params map.
 */
package com.zomato.dining.zomatoPayV3

import com.zomato.dining.zomatoPayV3.common.ZomatoPayPaymentConfirmationResponse
import com.zomato.dining.zomatoPayV3.data.ZomatoPayPlaceOrderResponse
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3PaymentStatusResponseWrapper

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ZomatoPayV3Api {
    @POST("cashless/restaurant")
    suspend fun fetchCartPage(
        @Body body: RequestBody,
        @QueryMap params: Map<String, String>
    ): ZomatoPayV3CartPageResponse?

    @POST("cashless/payment_confirmation_dialog")
    suspend fun fetchPaymentConfirmationDialog(@Body body: RequestBody): ZomatoPayPaymentConfirmationResponse?

    @POST("cashless/make_payment")
    suspend fun makePayment(@Body body: RequestBody): ZomatoPayPlaceOrderResponse?

    @POST("cashless/transaction_status")
    suspend fun checkTransactionStatus(@Body body: RequestBody): ZomatoPayV3PaymentStatusResponseWrapper?
}
