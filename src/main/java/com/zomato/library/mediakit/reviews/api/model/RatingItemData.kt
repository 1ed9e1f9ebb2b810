package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The tap-to-rate section: the rating given, and the tag word shown for it with its colour. */
class RatingItemData(
    @SerializedName("rating") val raing: Int? = null,
    @SerializedName("tag_text") val tagText: TextData? = null,
    @SerializedName("tag_color") val tagColorData: ColorData? = null,
) : Serializable
