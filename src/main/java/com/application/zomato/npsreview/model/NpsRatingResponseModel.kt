package com.application.zomato.npsreview.model

import com.google.gson.annotations.SerializedName

/** The answer to a submitted rating: status 1 taken, 0 not taken (with a message). */
class NpsRatingResponseModel(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("message") val message: String? = null,
)
