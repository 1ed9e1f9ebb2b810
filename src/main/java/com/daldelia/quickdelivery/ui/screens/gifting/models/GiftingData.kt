package com.daldelia.quickdelivery.ui.screens.gifting.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The gift the gifting page returns to the cart: who receives the order, their phone, and the message. */
class GiftingData(
    @Expose @SerializedName("receiver_name") val receiverName: String? = null,
    @Expose @SerializedName("receiver_phone") val receiverPhone: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
) : Serializable
