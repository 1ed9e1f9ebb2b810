package com.zomato.ui.android.snippets

/**
 * View side of TranslationDataViewModel, held weakly.
 */
interface TranslationDataView {
    fun onTranslationUpdated()

    /** Shows a short message from a string resource. */
    fun showMessage(messageRes: Int)

    /**
     * Submits the user's rating of a translation and reports back through listener.
     */
    fun onTranslationFeedbackButtonClick(
        id: String,
        feedbackButtonId: Int,
        sourceLanguage: String,
        destinationLanguage: String,
        provider: String,
        listener: TranslationResponseListener
    )
}
