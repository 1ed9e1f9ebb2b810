/*
 * One seating question; DiningPrefRepository.getQuestionInfo returns the first one whose
 * questionId matches.
 */
package com.zomato.android.book.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class QuestionInfo : Serializable {
    @SerializedName("question_id") @Expose
    var questionId: Int = 0
    @SerializedName("question_desc") @Expose
    var questionDesc: String? = null
    /**
     * Starts empty, so a missing key leaves an empty list rather than null.
     */
    @SerializedName("options") @Expose
    var diningOptionList: List<DiningOption> = emptyList()
}
