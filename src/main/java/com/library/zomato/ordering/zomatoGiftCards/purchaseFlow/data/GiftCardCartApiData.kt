package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A gift card cart: its id and the amount to pay. */
class GiftCardCartApiData {
    @SerializedName("status") @Expose
    var status: String? = null
    @SerializedName("message") @Expose
    var message: String? = null
    @SerializedName("cart_id") @Expose
    var cartId: String? = null
    @SerializedName("total_amount") @Expose
    var totalAmount: Double? = null
}
