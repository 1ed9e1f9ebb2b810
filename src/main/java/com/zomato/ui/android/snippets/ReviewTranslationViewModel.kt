/*
 * Holds the translation state for one review and drives a bound view through it. A fetch result
 * arrives through the TranslationResponseListener methods and is cached per device language. It
 * then switches the review to its translated form and may reveal feedback buttons. Pressing a
 * button goes out through the view's onFeedbackButtonClick with this object as listener, and the
 * reply comes back to onFeedbackSubmitted or onFeedbackError. Several flags are copied onto review
 * whenever it is a TranslationReview, and the view and interaction are held weakly, so calls on
 * them are skipped once they are gone.
 */
package com.zomato.ui.android.snippets

import android.text.TextUtils

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.snippets.network.observable.ReviewUserActionObservable
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.TranslationReview
import com.zomato.zdatakit.userModals.FeedbackButton
import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse
import com.zomato.zdatakit.userModals.ReviewTranslationResponse

import java.lang.ref.WeakReference
import java.util.Locale

class ReviewTranslationViewModel(vmInteraction: ViewModelInteraction) : ViewModel(), TranslationResponseListener {

    @JvmField var review: Review? = null

    @JvmField var feedbackResponse: ReviewTranslationFeedbackResponse? = null

    @JvmField var viewRef: WeakReference<ReviewTranslationView>? = null

    /**
     * Translation responses keyed by device language code, so after a locale change the lookup
     * uses a different key and the cached entry is no longer found.
     */
    var translations = HashMap<String, ReviewTranslationResponse>()

    @JvmField var translatable = false

    /**
     * Copied onto review when it is a TranslationReview so that object reports the same state; the
     * following flags with the same type check work the same way.
     */
    var feedbackGiven = false
        get() = field
        set(value) {
            field = value
            if (review is TranslationReview) {
                (review as TranslationReview).feedbackGiven = field
            }
        }

    var sendingFeedback = false
        get() = field
        set(value) {
            field = value
            if (review is TranslationReview) {
                (review as TranslationReview).sendingFeedback = field
            }
        }

    /**
     * Only notifies observers; unlike the flags around it, it is not copied onto review.
     */
    var fetchingTranslation = false
        set(value) {
            field = value
            notifyPropertyChanged(176)
        }

    var showFeedbackResponse = false
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(502)
            if (review is TranslationReview) {
                (review as TranslationReview).showFeedbackResponse = field
            }
        }

    @JvmField var translationEnabled = false

    val interaction = WeakReference(vmInteraction)

    var showFeedbackButtons = false
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(501)
            notifyPropertyChanged(174)
            if (review is TranslationReview) {
                (review as TranslationReview).showFeedbackButtons = field
            }
        }

    /**
     * The field must be assigned before getButtonText runs, because that method and
     * getActiveReview read it to choose the label and the review.
     */
    var showTranslatedReview = false
        get() = field
        set(value) {
            if (review is TranslationReview)
                (review as TranslationReview).showTranslatedReview = value

            field = value

            notifyPropertyChanged(530)
            buttonText = getButtonText()

            notifyChange()
        }

    /**
     * Computed once at construction, when review is null and showTranslatedReview is false, so it
     * starts as the see-translation string; afterwards only the showTranslatedReview setter
     * refreshes it.
     */
    @JvmField var buttonText = getButtonText()

    /**
     * Prefers the active review's own showOrgTrans label; when that is null or empty it falls back
     * by mode, for example showTranslatedReview true gives the see-original string.
     */
    fun getButtonText(): String {
        val text = getActiveReview()?.showOrgTrans ?: ""

        return if (TextUtils.isEmpty(text))
            if (showTranslatedReview) ResourceUtils.m(R.string.see_original) else ResourceUtils.m(R.string.see_translation)
        else
            text
    }

    /**
     * Returns the cached translation's reviewObj only while the translated view is on and an entry
     * for the current language with a reviewObj exists; in every other case it returns the
     * original review.
     */
    fun getActiveReview() : Review? {
        if (showTranslatedReview) {
            val translation = translations[getDeviceLanguage()]

            if (translation != null && translation.reviewObj != null)
                return translation.reviewObj
        }

        return review
    }

    fun getDeviceLanguage(): String {
        return Locale.getDefault().language
    }

    /**
     * A null response only clears the loading flag. Otherwise the result is cached and the
     * translated view is switched on. While no feedback has been given, the provider image is
     * shown, and the buttons appear only if the response has non-empty feedback text.
     */
    override fun onTranslationFetched(data: ReviewTranslationResponse?) {
        fetchingTranslation = false

        data?.let {
            translations[getDeviceLanguage()] = it

            showTranslatedReview = true

            viewRef?.get()?.onTranslationUpdated()

            if (!feedbackGiven) {
                interaction.get()?.showProviderImage(it.providedBy?.providerImageUrl)

                val response = this.translations[getDeviceLanguage()]
                val feedbackText = response?.feedback?.feedbackText

                showFeedbackButtons = !TextUtils.isEmpty(feedbackText)
            }
        }
    }

    /**
     * Feedback failures use the view's translation error callback, so the view receives the same
     * call for both kinds of failure.
     */
    override fun onFeedbackError() {
        sendingFeedback = false
        viewRef?.get()?.onTranslationError()
    }

    override fun onTranslationError() {
        fetchingTranslation = false
        viewRef?.get()?.onTranslationError()
    }

    /**
     * A review is translatable only when translation is enabled, the review allows it, and it has
     * text or at least one tag; in all other cases, including a null review, the flag becomes
     * false. Observers and the view are told either way.
     */
    fun updateTranslatable() {
        if(translationEnabled && review?.isTranslationAllowed == true) {
            val tags = review?.reviewTags

            if (!TextUtils.isEmpty(review?.reviewText) || (tags != null && !tags.isEmpty())) {
                translatable = true
                notifyPropertyChanged(538)
                viewRef?.get()?.setTranslatable(true)
                return
            }
        }

        translatable = false
        notifyPropertyChanged(538)
        viewRef?.get()?.setTranslatable(false)
    }

    /**
     * The buttons are replaced by the response only if they were showing; setting feedbackGiven
     * stops later fetches from showing them again. The result is broadcast with whichever review
     * is active.
     */
    override fun onFeedbackSubmitted(data: ReviewTranslationFeedbackResponse?) {
        feedbackResponse = data

        if (review is TranslationReview) {
            (review as TranslationReview).reviewTranslationFeedbackResponse = data
        }

        sendingFeedback = false
        feedbackGiven = true

        if (showFeedbackButtons) {
            showFeedbackButtons = false
            showFeedbackResponse = true
            notifyPropertyChanged(173)
        }

        ReviewUserActionObservable.instance().sendFeedback(getActiveReview(), data)
    }

    /**
     * Marks sending before handing off; a missing translation gives an empty source language and
     * provider, and a null button gives id 0. Passing this as listener sends the outcome to
     * onFeedbackSubmitted or onFeedbackError.
     */
    fun sendTranslationFeedback(button: FeedbackButton?) {
        sendingFeedback = true

        val translation = translations[getDeviceLanguage()]
        val srcLang = translation?.sourceLanguage ?: ""
        val targetLang = this.getDeviceLanguage()
        val providerName = translation?.providedBy?.provider ?: ""

        viewRef?.get()?.onFeedbackButtonClick(button?.id ?: 0, srcLang, targetLang, providerName, this)
    }
}
