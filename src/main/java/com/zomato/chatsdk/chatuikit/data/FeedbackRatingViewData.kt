package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One rating a feedback screen offers (its id, the id the feedback records it by, its name), and whether it is picked. */
data class FeedbackRatingViewData(
    @Expose @SerializedName("id") private val id: String? = null,
    @Expose @SerializedName("feedback_rating_id") private val feedbackRatingId: String? = null,
    @Expose @SerializedName("name") private val ratingName: String? = null,
    val isSelected: Boolean = false,
) : Serializable {
    fun getId(): String? = id
    fun getFeedbackRatingId(): String? = feedbackRatingId
    fun getRatingName(): String? = ratingName
}
