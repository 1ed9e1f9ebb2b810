package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A star rating from the server: its value (0 to 5), text, subtitle, colours and size preset. */
data class RatingData(
    @Expose @SerializedName("value") var value: Double? = null,
    @Expose @SerializedName("tag_text") var tagText: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
    @Expose @SerializedName("should_underline") var shouldUnderline: Boolean? = null,
    @Expose @SerializedName("tag_color") var tagColorData: ColorData? = null,
    @Expose @SerializedName("star_color") var starColor: ColorData? = null,
    @Expose @SerializedName("default_color") var defaultColor: ColorData? = null,
    @Expose @SerializedName("star_unfilled_color") var starUnfilledColor: ColorData? = null,
    /** A [com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES] preset. */
    @Expose @SerializedName("tag_size") var tagSize: String? = null,
) : Serializable
