/*
 * Holds the translation state for a TranslationData item and follows the same fetch, show and
 * feedback flow as ReviewTranslationViewModel, but keeps its state on translationData. Fetch
 * results arrive through the TranslationResponseListener methods and are stored per device
 * language in a map that is created on first use and handed to translationData. Feedback goes out
 * through the view's onTranslationFeedbackButtonClick with this object as listener. Every flag
 * except translatable is copied onto translationData when it is present, and both failures show a
 * try-again message.
 */
package com.zomato.ui.android.snippets

import android.text.TextUtils

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.snippets.network.observable.ReviewUserActionObservable
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.TranslationData
import com.zomato.zdatakit.userModals.FeedbackButton
import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse
import com.zomato.zdatakit.userModals.ReviewTranslationResponse

import java.lang.ref.WeakReference
import java.util.Locale

class TranslationDataViewModel(vmInteraction: ViewModelInteraction)
    : ViewModel(), TranslationResponseListener {

    /**
     * Null until the first fetch result arrives; keyed by device language code.
     */
    var translations: HashMap<String, ReviewTranslationResponse>? = null

    var translationData: TranslationData? = null

    var feedbackResponse: ReviewTranslationFeedbackResponse? = null

    var viewRef: WeakReference<TranslationDataView>? = null

    var translatable = false

    var feedbackGiven = false
        get() = field
        set(value) {
            field = value
            translationData?.feedbackGiven = field
        }

    var sendingFeedback = false
        get() = field
        set(value) {
            field = value
            translationData?.sendingFeedback = field
        }

    /**
     * Unlike in ReviewTranslationViewModel, this flag is also copied onto translationData.
     */
    var fetchingTranslation = false
        set(value) {
            field = value
            notifyPropertyChanged(176)
            translationData?.fetchingTranslation = value
        }

    var showFeedbackResponse = false
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(502)
            translationData?.showFeedbackResponse = value
        }

    var showFeedbackButtons = false
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(501)
            notifyPropertyChanged(174)
            translationData?.showFeedbackButtons = field
        }

    /**
     * translationData and the field are updated before getButtonText runs, because that method
     * reads showTranslatedReview to choose which text to use.
     */
    var showTranslatedReview = false
        get() = field
        set(value) {
            translationData?.showTranslatedReview = value
            field = value

            notifyPropertyChanged(530)
            buttonText = getButtonText()

            notifyChange()
        }

    val interaction = WeakReference(vmInteraction)

    /**
     * Computed once at construction, when translationData is null, so it starts as the
     * see-translation string; later refreshes come only from the showTranslatedReview setter.
     */
    @JvmField var buttonText = getButtonText()

    /**
     * Uses translationData's translated or original text depending on the mode; null, empty or
     * whitespace-only text falls back to the see-original or see-translation string.
     */
    fun getButtonText() : String {
        val text: String?=if (showTranslatedReview)
            translationData?.translatedText
        else
            translationData?.originalText

        return if (text.isNullOrBlank())
            if (showTranslatedReview) ResourceUtils.m(R.string.see_original) else ResourceUtils.m(R.string.see_translation)
        else
            text
    }

    /**
     * Looks up the entry for the current device language, so it returns null after a locale change
     * even if another language is cached.
     */
    fun getActiveTranslation() : ReviewTranslationResponse? {
        return translations?.get(Locale.getDefault().language)
    }

    /**
     * The view is called only when translationData has an id; missing translation details become
     * empty strings and a null button becomes id 0.
     */
    fun sendTranslationFeedback(button: FeedbackButton?) {
        sendingFeedback = true

        val translation = getActiveTranslation()
        val srcLang = translation?.sourceLanguage ?: ""
        val targetLang = Locale.getDefault().language ?: ""
        val providerName = translation?.providedBy?.provider ?: ""
        val id = translationData?.id

        if (id != null) {
            viewRef?.get()?.onTranslationFeedbackButtonClick(id = id,
                    feedbackButtonId = button?.id ?: 0,
                    sourceLanguage = srcLang,
                    destinationLanguage = targetLang,
                    provider = providerName,
                    listener = this)
        }
    }

    /**
     * The map is created and given to translationData before the null check, so a null response
     * still leaves an empty map and a cleared loading flag.
     */
    override fun onTranslationFetched(data: ReviewTranslationResponse?) {
        fetchingTranslation = false

        if (translations == null) {
            translations = HashMap()
            translationData?.translations = translations
        }

        // The elvis return exits the method when data is null, so the steps below run only with a
        // real response.
        translations?.put(Locale.getDefault().language, data ?: return)

        showTranslatedReview = true

        viewRef?.get()?.onTranslationUpdated()

        // While no feedback has been given, the buttons show only if the stored response has
        // non-empty feedback text.
        if (!feedbackGiven) {
            interaction.get()?.showProviderImage(data?.providedBy?.providerImageUrl)

            val response = getActiveTranslation()
            val feedbackText = response?.feedback?.feedbackText

            showFeedbackButtons = !TextUtils.isEmpty(feedbackText)
        }
    }

    /**
     * Each failure clears its own in-progress flag and shows the same try-again message.
     */
    override fun onFeedbackError() {
        sendingFeedback = false

        viewRef?.get()?.showMessage(R.string.dialog_try_again_later)
    }

    override fun onTranslationError() {
        fetchingTranslation = false
        viewRef?.get()?.showMessage(R.string.dialog_try_again_later)
    }

    override fun onFeedbackSubmitted(data: ReviewTranslationFeedbackResponse?) {
        feedbackResponse = data
        translationData?.reviewTranslationFeedbackResponse = data

        sendingFeedback = false

        feedbackGiven = true

        // The buttons are replaced by the response only if they were visible.
        if (showFeedbackButtons) {
            showFeedbackButtons = false
            showFeedbackResponse = true
            notifyPropertyChanged(173)
        }

        // The broadcast carries the translated review only while the translated view is on;
        // otherwise it sends null rather than the original review.
        var translatedReview: Review? = null

        if (showTranslatedReview) {
            translatedReview = getActiveTranslation()?.reviewObj ?: null
        }

        ReviewUserActionObservable.instance().sendFeedback(translatedReview, data)

    }
}
