package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * An offer attached to a cart item; its subclasses say how many units of the item come free.
 */
open class BaseOfferData(
    @SerializedName("type")
    var type: String? = null,
) : Serializable {
    /** The offer's line shown under the item's price. */
    @SerializedName("offer_title")
    var offerTitle: TextData? = null
}
