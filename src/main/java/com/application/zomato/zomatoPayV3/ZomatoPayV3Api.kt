/*
 * Retrofit service for the cashless payment flow: loading the cart page, placing the payment,
 * checking transaction status and fetching a confirmation dialog. Every call is a suspend POST
 * with a prebuilt request body, so it must run inside a coroutine.
 */
package com.application.zomato.zomatoPayV3

import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.dining.zomatoPayV3.common.ZomatoPayPaymentConfirmationResponse
import com.zomato.dining.zomatoPayV3.data.ZomatoPayPlaceOrderResponse
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3PaymentStatusResponseWrapper
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ZomatoPayV3Api {
    /**
     * Retrofit rejects a null value in queryParams with IllegalArgumentException, even though the
     * map type allows it.
     */
    @POST("cashless/restaurant")
    suspend fun getCartPage(@Body body: RequestBody, @QueryMap queryParams: Map<String, String?>): ZomatoPayV3CartPageResponse

    @POST("cashless/make_payment")
    suspend fun makePayment(@Body body: RequestBody): ZomatoPayPlaceOrderResponse

    @POST("cashless/transaction_status")
    suspend fun getTransactionStatus(@Body body: RequestBody): ZomatoPayV3PaymentStatusResponseWrapper

    @POST("cashless/payment_confirmation_dialog")
    suspend fun getPaymentConfirmationDialog(@Body body: RequestBody): ZomatoPayPaymentConfirmationResponse
}
