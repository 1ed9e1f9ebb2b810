package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to an order's payment status poll: its status, and a message and code when it failed. */
class GetOrderStatusPayment(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("code") val code: Int? = null
) : Serializable {

    enum class CurrentStatus(private val value: String) {
        SUCCESS("success"),
        FAILED("failed"),
        PENDING("pending");

        fun value(): String = value
    }
}
