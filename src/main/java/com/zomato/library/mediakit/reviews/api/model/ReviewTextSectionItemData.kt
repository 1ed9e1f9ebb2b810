package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The review text section: its title, subtitle and the editor's hint. */
class ReviewTextSectionItemData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("hint") val hint: String? = null,
) : Serializable
