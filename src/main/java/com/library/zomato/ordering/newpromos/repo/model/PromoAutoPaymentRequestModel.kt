package com.library.zomato.ordering.newpromos.repo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Asks the promo page to pick a payment method by itself; [paymentMetaData] says which (none: no pick). */
class PromoAutoPaymentRequestModel(
    @Expose @SerializedName("payment_meta_data") var paymentMetaData: String? = null,
) : Serializable
