package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Payload of a donation toggle in the cart: how many (0 or 1) and what it costs. */
open class AddRemoveDonationData(
    @Expose @SerializedName("quantity") var quantity: Int? = null,
    @Expose @SerializedName("total_cost") var totalCost: Double? = null,
) : ActionData, Serializable
