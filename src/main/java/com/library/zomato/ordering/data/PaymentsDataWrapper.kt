package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** A click action's data that carries a payment method change (its method type and id) for the cart. */
class PaymentsDataWrapper(
    @Expose @SerializedName("payment_method_type") var paymentMethodType: String? = null,
    @Expose @SerializedName("payment_method_id") var paymentMethodId: String? = null,
) : ActionData, Serializable
