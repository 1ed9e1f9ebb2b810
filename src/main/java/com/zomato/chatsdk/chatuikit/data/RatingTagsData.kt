package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tag the user may pick to say what a rating is about. */
class RatingTagsData(
    @Expose @SerializedName("id") private val id: String? = null,
    @Expose @SerializedName("text") private val text: String? = null,
) : Serializable {
    fun getId(): String? = id
    fun getText(): String? = text
}

/** A rating question and the tags offered for it. */
class QuestionsAndTagsData(
    @Expose @SerializedName("question_id") private val questionId: String? = null,
    @Expose @SerializedName("tags") private val tags: List<RatingTagsData>? = null,
) : Serializable {
    fun getQuestionID(): String? = questionId
    fun getTags(): List<RatingTagsData>? = tags
}
