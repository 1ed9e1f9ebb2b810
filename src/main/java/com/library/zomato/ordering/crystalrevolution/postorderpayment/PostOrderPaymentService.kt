package com.library.zomato.ordering.crystalrevolution.postorderpayment

import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The server's payment of an order already placed: submit it, then ask for its status. */
interface PostOrderPaymentService {
    @POST("order/payment/post_order/submit")
    suspend fun submitPayment(@Body body: FormBody): PostOrderPaymentResponse

    @POST("order/payment/post_order/status")
    suspend fun getPaymentStatus(@Body body: FormBody): PostOrderPaymentStatusWrapper
}
