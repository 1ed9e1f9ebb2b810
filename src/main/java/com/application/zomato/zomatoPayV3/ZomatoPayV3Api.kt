package com.application.zomato.zomatoPayV3

import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.dining.zomatoPayV3.common.ZomatoPayPaymentConfirmationResponse
import com.zomato.dining.zomatoPayV3.data.ZomatoPayPlaceOrderResponse
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3PaymentStatusResponseWrapper
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.o
import retrofit2.http.u

/**
 * Every call suspends, so it must run in a coroutine. A failed request throws instead of returning
 * an error value.
 */
interface ZomatoPayV3Api {
    /**
     * Only the cart page call also takes a map of query parameters, and its values may be null.
     */
    @o("cashless/restaurant")
    suspend fun getCartPage(@Body body: RequestBody, @u queryParams: Map<String, String?>): ZomatoPayV3CartPageResponse

    @o("cashless/make_payment")
    suspend fun makePayment(@Body body: RequestBody): ZomatoPayPlaceOrderResponse

    @o("cashless/transaction_status")
    suspend fun getTransactionStatus(@Body body: RequestBody): ZomatoPayV3PaymentStatusResponseWrapper

    @o("cashless/payment_confirmation_dialog")
    suspend fun getPaymentConfirmationDialog(@Body body: RequestBody): ZomatoPayPaymentConfirmationResponse
}
