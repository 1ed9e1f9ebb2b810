package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Payload of an action that opens the delivery instructions of an address. */
open class DeliveryInstructionAction(
    @Expose @SerializedName("address_id") var addressId: String? = null,
    @Expose @SerializedName("postback_params") var postbackParams: String? = null,
) : ActionData, Serializable
