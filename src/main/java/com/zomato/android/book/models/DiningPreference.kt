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
    /** Option id to the option ids chosen along with it. */
    @SerializedName("linked_options") @Expose
    var linkedOptions: Map<String, List<String>>? = null
    /** Group to its option ids, in order. */
    @SerializedName("option_groups") @Expose
    var optionGroups: Map<String, List<String>>? = null

    class Container : BookingBaseResponse() {
        @SerializedName("dining_preferences") @Expose
        var diningPreference: DiningPreference? = null
    }
}
