package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName

/**
 * Buy x, get y: [itemsFree] units of the item are sent as "bogo_dish".
 */
class BxgyOffer(
    @SerializedName("items_free")
    var itemsFree: Int = 0,
) : BaseOfferData("bxgy")
