package com.library.zomato.ordering.crystalrevolution.postorderpayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to a submitted payment: whether it took it, and the payment's id to poll with. */
data class PostOrderPaymentResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("payment_id") val paymentId: String? = null,
) : Serializable
