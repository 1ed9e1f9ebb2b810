package com.zomato.android.book.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A reason the user can give with a booking's rating; "normal" reasons are the plain ones. */
class FeedbackReasons : Serializable {
    @SerializedName("reason_id") @Expose
    var reasonId: Int? = null
    @SerializedName("reason_description") @Expose
    var reasonDescription: String? = null
    @SerializedName("reason_type") @Expose
    var reasonType: String? = null

    fun isReasonTypeNormal(): Boolean = reasonType == "normal"
}

/** The reasons asked for one star count (or for a booking not visited). */
open class RatingDetails : Serializable {
    @SerializedName("feedback_reasons") @Expose
    var feedbackReasons: ArrayList<FeedbackReasons>? = null
    @SerializedName("rating_feedback_question") @Expose
    var ratingFeedbackQuestion: String? = null
    @SerializedName("multiple_selection") @Expose
    var multipleSelection: Boolean = false
}

/** What is asked of a user who did not visit: one set of reasons. */
class NotVisitedRatingDetails : RatingDetails() {
    @SerializedName("feedback_placeholder") @Expose
    var feedbackPlaceholder: String? = null
}

/** What is asked of a user who visited: the stars, then reasons by star count (index stars - 1). */
class VisitedRatingDetails : Serializable {
    @SerializedName("feedback_description") @Expose
    var feedbackDescription: String? = null
    @SerializedName("rating_details") @Expose
    var ratingDetailsArrayList: ArrayList<RatingDetails>? = null
    @SerializedName("feedback_placeholder") @Expose
    var feedbackPlaceholder: String? = null
}

/** The question asked first: did the user visit. */
class PreRatingPopDetails : Serializable {
    @SerializedName("feedback_description") @Expose
    var feedbackDescription: String? = null
}
