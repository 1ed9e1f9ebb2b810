package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A feedback screen's question and its ratings, with the id of the rating picked so far. */
data class FeedbackRatingData(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("ratings") val ratings: List<FeedbackRatingViewData>? = null,
    val selectedRatingId: String? = null,
) : Serializable
