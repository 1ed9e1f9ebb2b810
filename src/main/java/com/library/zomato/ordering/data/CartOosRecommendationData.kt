package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The out-of-stock sheet of the cart: its title and the item ids recommended instead. */
class CartOosRecommendationData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("oos_item_ids") val oosItemIds: List<String>? = null,
    @SerializedName("recommended_item_ids") val recommendedItemIds: List<String>? = null,
) : Serializable
