/*
 * Maps a translation answer through Gson: the source language, a Provider with a name and an image
 * url, a Feedback with its prompt and buttons, and the translated review itself. Every field is
 * null when its key is absent.
 */
package com.zomato.zdatakit.userModals

import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.Review
import java.io.Serializable

/** A review translated into the device language, with who translated it and how to rate that. */
class ReviewTranslationResponse : Serializable {
    @SerializedName("source_language")
    var sourceLanguage: String? = null

    @SerializedName("provided_by")
    var providedBy: Provider? = null

    @SerializedName("feedback")
    var feedback: Feedback? = null

    /**
     * A whole Review, read with Review's own key mapping.
     */
    @SerializedName("review")
    var reviewObj: Review? = null

    class Provider : Serializable {
        @SerializedName("provider")
        var provider: String? = null

        @SerializedName("provider_image_url")
        var providerImageUrl: String? = null
    }

    class Feedback : Serializable {
        @SerializedName("feedback_text")
        var feedbackText: String? = null

        @SerializedName("buttons")
        var buttons: List<FeedbackButton>? = null
    }
}
