/*
 * Serializable, so it travels inside the DiningPreference that DiningPrefRepository reads from a
 * Bundle.
 */
package com.zomato.android.book.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One answer to a seating question; nextQuestionId 0 ends the questions. */
class DiningOption : Serializable {
    /**
     * An Int, while the repository's option maps use string keys, so lookups need
     * String.valueOf(optionId).
     */
    @SerializedName("option_id") @Expose
    var optionId: Int = 0
    @SerializedName("option_desc") @Expose
    var optionDesc: String? = null
    @SerializedName("exception_text") @Expose
    var exceptionText: List<String>? = null
    @SerializedName("next_question_id") @Expose
    var nextQuestionId: Int = 0
}
