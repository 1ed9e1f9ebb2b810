package com.zomato.android.book.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The seating questions of a booking: their order and each question with its options. */
class DiningPreference : Serializable {
    @SerializedName("question_ids") @Expose
    var questionIdList: List<Int>? = null
    @SerializedName("questions") @Expose
    var questions: List<QuestionInfo>? = null

    class Container : BookingBaseResponse() {
        @SerializedName("dining_preferences") @Expose
        var diningPreference: DiningPreference? = null
    }
}
