package com.zomato.zdatakit.restaurantModals

import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse

/** A review that carries the state of its translation and of the user's rating of it. */
class TranslationReview : Review {
    constructor() : super()

    /** The review [review] with no translation state yet. */
    constructor(review: Review) : super(review)

    var reviewTranslationFeedbackResponse: ReviewTranslationFeedbackResponse? = null
    var feedbackGiven = false
    var sendingFeedback = false
    var showFeedbackButtons = false
    var showFeedbackResponse = false
    var showTranslatedReview = false
}
