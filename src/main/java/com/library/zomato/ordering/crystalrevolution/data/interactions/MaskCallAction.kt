package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Calls someone about an order through a masked number that the server hands out for [number]. */
data class MaskCallAction(
    @Expose @SerializedName("order_id") val orderId: String? = null,
    @Expose @SerializedName("number") val number: String? = null,
    @Expose @SerializedName("mask_call_type") val maskCallType: String? = null,
    @Expose @SerializedName("additional_post_params") val additionalPostParams: String? = null,
) : ActionData, Serializable
