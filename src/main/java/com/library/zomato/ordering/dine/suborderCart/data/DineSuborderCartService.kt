package com.library.zomato.ordering.dine.suborderCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.io.Serializable

/** The table's suborder cart on the server: read it, send its changed order, place it. */
interface DineSuborderCartService {
    @GET("dine/suborder_cart")
    suspend fun getCart(@Query("res_id") resId: Int): DineSuborderCartResponse

    @POST("dine/suborder_cart/update")
    suspend fun updateCart(@Body body: FormBody): DineSuborderCartResponse

    @POST("dine/suborder_cart/place_order")
    suspend fun placeOrder(@Body body: FormBody): DinePlaceOrderResponse
}

/** The server's answer with the cart's page, or a failure and its message. */
class DineSuborderCartResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("page") val page: DineSuborderCartPageData? = null,
) : Serializable

/** A placed suborder: its id, and whether it must be paid before it goes to the kitchen. */
class DinePlaceOrderResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("order_id") val orderId: String? = null,
    @Expose @SerializedName("payment_required") val paymentRequired: Boolean? = null,
) : Serializable
