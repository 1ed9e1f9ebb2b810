/*
 * Gson-mapped answer to getPaymentStatus: a status and a message wrapped around the order's
 * payment state.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GiftCartPaymentStatus {
    @SerializedName("status") @Expose
    var status: String? = null
    @SerializedName("message") @Expose
    var message: String? = null
    @SerializedName("response") @Expose
    var response: GiftCartPaymentStatusResponse? = null
}
