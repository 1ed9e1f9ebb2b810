package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName

/**
 * A free item offer: [addedFreeItemQuantity] units of the item are sent as "freebie_dish".
 */
class FreebieOffer(
    @SerializedName("added_free_item_quantity")
    var addedFreeItemQuantity: Int = 0,
) : BaseOfferData("freebie")
