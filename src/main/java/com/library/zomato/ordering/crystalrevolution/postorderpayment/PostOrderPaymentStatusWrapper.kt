package com.library.zomato.ordering.crystalrevolution.postorderpayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A payment's status as the server knows it ("paid", "unpaid", "pending" …). */
data class PostOrderPaymentStatusWrapper(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("payment_status") val paymentStatus: String? = null,
) : Serializable
