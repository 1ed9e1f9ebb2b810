package com.zomato.dining.zomatoPayV3.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The dialog shown before a cashless payment: the amount and what the user confirms. */
class ZomatoPayPaymentConfirmationResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("amount") @Expose val amount: Double? = null
) : Serializable
