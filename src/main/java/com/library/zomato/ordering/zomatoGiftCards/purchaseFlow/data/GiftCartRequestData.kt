package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The gift card being bought: which card design, the amount, and the giver's message. */
class GiftCartRequestData(
    @SerializedName("card_id") @Expose
    var cardId: String? = null,
    @SerializedName("amount") @Expose
    var amount: Double? = null,
    @SerializedName("message") @Expose
    var message: String? = null
) : Serializable
