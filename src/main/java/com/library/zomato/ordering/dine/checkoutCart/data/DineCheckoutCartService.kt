package com.library.zomato.ordering.dine.checkoutCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import retrofit2.http.GET
import retrofit2.http.Query
import java.io.Serializable

/** The table's checkout cart on the server: its bill, and the order it is paid under. */
interface DineCheckoutCartService {
    @GET("dine/checkout_cart")
    suspend fun getCart(@Query("res_id") resId: Int): DineCheckoutCartResponse
}

/** The server's answer with the checkout page, or a failure and its message. */
class DineCheckoutCartResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("page") val page: DineCheckoutCartPageData? = null,
) : Serializable

/** The checkout page: the bill's lines and the order that the payment is for. */
class DineCheckoutCartPageData(
    @Expose @SerializedName("order_id") val orderId: String? = null,
    @Expose @SerializedName("bill_items") val billItems: List<ZDineCheckoutBillItemType1Data>? = null,
) : Serializable
