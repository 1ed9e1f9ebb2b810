package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One section of a review or survey page: its type (such as "TAP_TO_RATE") and its data. */
class ReviewSectionItem(
    @SerializedName("type") val type: String? = null,
    @SerializedName("data") val data: Any? = null,
) : Serializable
