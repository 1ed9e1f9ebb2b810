package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An offer attached to a cart item; its subclasses say how many units of the item come free.
 */
open class BaseOfferData(
    @SerializedName("type")
    var type: String? = null,
) : Serializable
