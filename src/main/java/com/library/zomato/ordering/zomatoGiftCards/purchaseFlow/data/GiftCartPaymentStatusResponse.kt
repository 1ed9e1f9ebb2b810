package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An order's payment state ("unpaid", "paid"), and what to do once it is paid. */
class GiftCartPaymentStatusResponse {
    @SerializedName("payment_status") @Expose
    var paymentStatus: String? = null
    @SerializedName("success_action") @Expose
    var successAction: ActionItemData? = null
}
