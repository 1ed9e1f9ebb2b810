package com.application.zomato.npsreview.model

import com.google.gson.annotations.SerializedName

/** A rating given to one question of a survey. */
class NpsRatingRequest(
    @SerializedName("rating") val rating: Int,
    @SerializedName("survey_id") val surveyId: String,
    @SerializedName("question_id") val questionId: Int,
)
