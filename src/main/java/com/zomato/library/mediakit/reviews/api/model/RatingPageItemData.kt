package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A rating question of a survey page: the question's id and the scale's items. */
class RatingPageItemData(
    @SerializedName("question_id") val questionId: Int = 0,
    @SerializedName("rating_items") val ratingItems: List<RatingItem>? = null,
) : Serializable {

    /** One step of the scale: its id (the rating sent) and its label. */
    class RatingItem(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("text") val text: String? = null,
    ) : Serializable
}
