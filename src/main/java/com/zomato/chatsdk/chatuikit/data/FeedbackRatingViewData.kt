package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** One rating a feedback screen offers (its id, the id the feedback records it by, its name), and whether it is picked. */
data class FeedbackRatingViewData(
    @Expose @SerializedName("id") private val id: String? = null,
    @Expose @SerializedName("feedback_rating_id") private val feedbackRatingId: String? = null,
    @Expose @SerializedName("name") private val ratingName: String? = null,
    val isSelected: Boolean = false,
) : Serializable {
    /** Whether the rating is picked now (starts as [isSelected]). */
    var selected: Boolean = isSelected

    /** The rating's image when picked, and when not. */
    @Expose @SerializedName("selected_image") var selectedData: ImageData? = null
    @Expose @SerializedName("unselected_image") var unSelectedData: ImageData? = null

    fun getId(): String? = id
    fun getFeedbackRatingId(): String? = feedbackRatingId
    fun getRatingName(): String? = ratingName
}
