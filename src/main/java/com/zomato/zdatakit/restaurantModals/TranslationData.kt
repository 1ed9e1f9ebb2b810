/*
 * Holds one text's id, original and translated forms as Gson reads them, beside state kept on the
 * device: translations by key, the last rating answer and six flags, each starting false.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse
import com.zomato.zdatakit.userModals.ReviewTranslationResponse
import java.io.Serializable

/** A translatable text with the translations fetched so far and the state of its rating. */
class TranslationData : Serializable {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("original_text")
    var originalText: String? = null

    @SerializedName("translated_text")
    var translatedText: String? = null

    /**
     * Null until set; its keys are strings chosen by whatever fills it.
     */
    var translations: HashMap<String, ReviewTranslationResponse>? = null
    var reviewTranslationFeedbackResponse: ReviewTranslationFeedbackResponse? = null
    var feedbackGiven = false
    var sendingFeedback = false
    var fetchingTranslation = false
    var showFeedbackButtons = false
    var showFeedbackResponse = false
    var showTranslatedReview = false
}
