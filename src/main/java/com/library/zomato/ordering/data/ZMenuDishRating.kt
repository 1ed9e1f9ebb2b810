package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * A dish's rating: its value, the count of ratings as shown ("120 ratings"), how it is drawn
 * ([type]: "tag_v2", "solo_star", "solo_star_v2", else a bar) and its colours.
 */
open class ZMenuDishRating(
    @SerializedName("value") val value: Double? = null,
    @SerializedName("total_ratings") val totalRatings: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("rating_text_color") val ratingTextColor: ColorData? = null,
    @SerializedName("rating_fill_color") val ratingFillColor: ColorData? = null,
    @SerializedName("container_bg_color") val containerBgColor: ColorData? = null,
    @SerializedName("container_border_color") val containerBorderColor: ColorData? = null,
) : Serializable
