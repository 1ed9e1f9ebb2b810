/*
 * Callbacks a view implements so a review translation view model can push translation state,
 * errors and feedback requests.
 */
package com.zomato.ui.android.snippets

interface ReviewTranslationView {
    fun onTranslationUpdated()

    fun setTranslatable(data: Boolean)

    fun onTranslationError()

    fun bindViewModel(vm : ReviewTranslationViewModel)

    fun onFeedbackButtonClick(id: Int, sourceLang: String, targetLang: String, providerName: String, responseListener: TranslationResponseListener)
}
