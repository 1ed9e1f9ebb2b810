package com.zomato.dining.zomatoPayV3.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A cashless payment's state ("unpaid", "paid", "failed") for its order. */
class ZomatoPayV3PaymentStatusResponseWrapper(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("order_id") @Expose val orderId: String? = null,
    @SerializedName("payment_status") @Expose val paymentStatus: String? = null
) : Serializable
