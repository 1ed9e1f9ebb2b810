package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A review or survey question answered with tags: its title, the type its answers are kept under, and its search hint. */
class TagQuestionItemData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("hint_text") val hintText: String? = null,
    @SerializedName("max_tags") val maxTags: Int? = null,
) : Serializable
