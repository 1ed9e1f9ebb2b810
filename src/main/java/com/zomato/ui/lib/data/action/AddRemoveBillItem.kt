package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Payload of an item added to or removed from the bill: its id, how many and what it costs. */
open class AddRemoveBillItem(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("quantity") var quantity: Int? = null,
    @Expose @SerializedName("total_cost") var totalCost: Double? = null,
) : ActionData, Serializable
