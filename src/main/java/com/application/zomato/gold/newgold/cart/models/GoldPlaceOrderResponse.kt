/*
 * Gson model of the place-order answer. The single "place_order" object becomes PlaceOrderData,
 * whose first six fields implement the payment kit's BasePlaceOrderResponse, so the kit can read
 * the status, order id, payment hash, failure data and config params. Every field is nullable with
 * a null default, so a key missing from the JSON leaves null, and every class is Serializable.
 */
package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.basePaymentHelper.BasePlaceOrderResponse
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The server's answer to placing a gold membership order: the order to pay, or why it failed. */
class GoldPlaceOrderResponse(
    @SerializedName("place_order") @Expose val placeOrderData: PlaceOrderData? = null
) : Serializable {

    /**
     * GoldCartPageViewModel.handlePlaceOrderFailure keeps only paymentFailureData from this;
     * thankYouModel and successAction match what GoldCartInteraction.openThankYouPage takes.
     */
    class PlaceOrderData(
        @SerializedName("status") @Expose override val status: String? = null,
        @SerializedName("message") @Expose override val message: String? = null,
        @SerializedName("order_id") @Expose override val orderID: String? = null,
        @SerializedName("payments_hash") @Expose override val paymentHash: String? = null,
        @SerializedName("payment_failure_data") @Expose override val paymentFailureData: CartPaymentFailureData? = null,
        @SerializedName("payments_config_params") @Expose override val paymentsConfigParams: String? = null,
        @SerializedName("thank_you_page") @Expose val thankYouModel: GoldThankYouModel? = null,
        @SerializedName("success_action") @Expose val successAction: ActionItemData? = null
    ) : Serializable, BasePlaceOrderResponse

    /** What the thank-you page says once the membership is bought. */
    class GoldThankYouModel(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitle: TextData? = null
    ) : Serializable
}
