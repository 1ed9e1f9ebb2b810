/*
 * Models the body returned by ZomatoPayV3Api.makePayment, mapped by Gson from snake_case keys.
 * Every field except postPaymentClickAction overrides BasePlaceOrderResponse, so payment-kit code
 * can read status, order id, payment hash, failure data and config params without knowing this
 * type. All fields default to null, which allows construction with no arguments.
 */
package com.zomato.dining.zomatoPayV3.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

import java.io.Serializable

import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.BasePlaceOrderResponse

data class ZomatoPayPlaceOrderResponse(
    @SerializedName("status") @Expose override val status: String? = null,
    @SerializedName("message") @Expose override val message: String? = null,
    @SerializedName("order_id") @Expose override val orderID: String? = null,
    @SerializedName("payments_hash") @Expose
    override val paymentHash: String? = null,
    @SerializedName("payment_failure_data") @Expose override val paymentFailureData: CartPaymentFailureData? = null,
    @SerializedName("post_payment_action") @Expose val postPaymentClickAction: ActionItemData? = null,
    @SerializedName("payments_config_params") @Expose override val paymentsConfigParams: String? = null
) : Serializable, BasePlaceOrderResponse
