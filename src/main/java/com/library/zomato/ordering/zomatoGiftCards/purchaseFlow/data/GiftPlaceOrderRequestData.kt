package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Placing the cart's order with the chosen payment method. */
class GiftPlaceOrderRequestData(
    @SerializedName("cart_id") @Expose
    var cartId: String? = null,
    @SerializedName("payment_method_type") @Expose
    var paymentMethodType: String? = null,
    @SerializedName("payment_method_id") @Expose
    var paymentMethodId: String? = null
)
