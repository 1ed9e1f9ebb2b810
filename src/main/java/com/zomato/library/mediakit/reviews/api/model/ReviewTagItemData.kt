package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tag a user can pick for a review or a survey answer, and the key it is posted under. */
class ReviewTagItemData(
    @SerializedName("tag_id") val tagId: Int = 0,
    @SerializedName("text") val text: String? = null,
    @SerializedName("post_key") val postKey: String? = null,
) : Serializable
