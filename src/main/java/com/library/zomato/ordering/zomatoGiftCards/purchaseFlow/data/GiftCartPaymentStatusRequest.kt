/*
 * Body of getPaymentStatus, naming by order id the order to check.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GiftCartPaymentStatusRequest(
    @SerializedName("order_id") @Expose
    var orderId: String? = null
)
