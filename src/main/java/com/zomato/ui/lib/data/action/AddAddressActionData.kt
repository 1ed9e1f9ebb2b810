package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Payload of an "add_address" action: who opens the address form, and the request code its result comes back under. */
open class AddAddressActionData(
    @Expose @SerializedName("source") var source: String? = null,
    @Expose @SerializedName("request_code") var activityRequestCode: Int? = null,
) : ActionData, Serializable
