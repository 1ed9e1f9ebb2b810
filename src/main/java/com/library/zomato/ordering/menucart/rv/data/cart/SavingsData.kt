package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the cart saves the user, and the timed offer among the savings when there is one. */
open class SavingsData(
    @Expose @SerializedName("timed_offer") val timedOfferData: TimedOfferData? = null,
) : Serializable
