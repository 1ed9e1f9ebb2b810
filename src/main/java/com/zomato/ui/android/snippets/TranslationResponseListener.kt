/*
 * Callbacks through which a translation fetch or feedback submission reports its result or failure
 * back to the requesting view model.
 */
package com.zomato.ui.android.snippets

import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse
import com.zomato.zdatakit.userModals.ReviewTranslationResponse

interface TranslationResponseListener {
    fun onTranslationFetched(data: ReviewTranslationResponse?)

    fun onFeedbackError()

    fun onTranslationError()

    fun onFeedbackSubmitted(data: ReviewTranslationFeedbackResponse?)
}
