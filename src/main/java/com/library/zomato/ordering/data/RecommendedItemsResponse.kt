package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The server's recommended items for a menu: how their rail under an added item looks, and
 * whether items already in the cart are left out of it.
 */
open class RecommendedItemsResponse(
    @SerializedName("for_recommendation_data") val forRecommendationData: ForRecommendationData? = null,
    @SerializedName("skip_cart_items") val skipCartItems: Boolean? = null,
) : Serializable {

    /** The rail's title, background, card type ([ForCardType] name), tooltip and the fewest items it shows. */
    class ForRecommendationData(
        @SerializedName("title") val title: TextData? = null,
        @SerializedName("bg_color") val bgColor: ColorData? = null,
        @SerializedName("card_type") val cardType: String? = null,
        @SerializedName("show_tooltip") val showTooltip: Boolean? = null,
        @SerializedName("min_item_required_count") val minItemRequiredCount: Int? = null,
    ) : Serializable
}
