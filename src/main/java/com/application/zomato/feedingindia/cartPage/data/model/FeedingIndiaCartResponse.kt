package com.application.zomato.feedingindia.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The server's donation cart: its status, the amount to donate and the cart button that pays it. */
class FeedingIndiaCartResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("amount") val amount: Double? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("payment_status") val paymentStatus: String? = null
) : Serializable
