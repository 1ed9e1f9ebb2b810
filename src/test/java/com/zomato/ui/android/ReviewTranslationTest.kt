/*
 * Drives the two translation view models through fetch, feedback and failure, using hand-written
 * views and interaction callbacks under Robolectric. ReviewTranslationViewModel is fed a whole
 * Review and checked for the toggled button text, the swap of the active review, provider image
 * reporting, and the feedback round trip. That round trip ends in a broadcast on the shared
 * ReviewUserActionObservable. TranslationDataViewModel is fed a TranslationData and checked for
 * its button text, the id it needs before feedback is sent, and its error path. Each view model
 * gets its viewRef before any fetch or feedback call, because the view callbacks are what the
 * assertions count.
 */
package com.zomato.ui.android

import android.app.Application
import com.zomato.ui.android.snippets.ReviewTranslationView
import com.zomato.ui.android.snippets.ReviewTranslationViewModel
import com.zomato.ui.android.snippets.TranslationDataView
import com.zomato.ui.android.snippets.TranslationDataViewModel
import com.zomato.ui.android.snippets.TranslationResponseListener
import com.zomato.zdatakit.restaurantModals.TranslationData
import com.zomato.ui.android.snippets.ViewModelInteraction
import com.zomato.ui.android.snippets.network.observable.ReviewUserActionObservable
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.userModals.FeedbackButton
import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse
import com.zomato.zdatakit.userModals.ReviewTranslationResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference
import java.util.Observer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewTranslationTest {

    private class FakeView : ReviewTranslationView {
        var updates = 0
        var feedbackRequest: List<Any>? = null
        override fun onTranslationUpdated() { updates++ }
        override fun setTranslatable(data: Boolean) {}
        override fun onTranslationError() {}
        override fun bindViewModel(vm: ReviewTranslationViewModel) {}
        override fun onFeedbackButtonClick(id: Int, sourceLang: String, targetLang: String, providerName: String,
                                           responseListener: TranslationResponseListener) {
            feedbackRequest = listOf(id, sourceLang, targetLang, providerName)
        }
    }

    @Test
    fun translationShowsAndFeedbackReplacesTheButtons() {
        val images = mutableListOf<String?>()
        val vm = ReviewTranslationViewModel(object : ViewModelInteraction {
            override fun showProviderImage(url: String?) { images.add(url) }
        })
        val view = FakeView()
        vm.viewRef = WeakReference(view)
        // A fresh Review is enough for the untranslated label, since no translation has been
        // fetched yet.
        vm.review = Review()
        assertEquals("See translation", vm.buttonText)

        val translated = Review()
        val response = ReviewTranslationResponse().apply {
            sourceLanguage = "hi"
            reviewObj = translated
            providedBy = ReviewTranslationResponse.Provider().apply { provider = "p"; providerImageUrl = "u" }
            feedback = ReviewTranslationResponse.Feedback().apply { feedbackText = "Was this useful?" }
        }
        // One fetch is expected to switch to the translated review and swap the label. It should
        // report the provider image URL once, show the feedback buttons because the response
        // carries feedback text, and refresh the view exactly once.
        vm.onTranslationFetched(response)
        assertTrue(vm.showTranslatedReview)
        assertSame(translated, vm.getActiveReview())
        assertEquals("See original", vm.buttonText)
        assertEquals(listOf<String?>("u"), images)
        assertTrue(vm.showFeedbackButtons)
        assertEquals(1, view.updates)

        // The view is expected to receive, in this order, the button id 7, the response's source
        // language "hi", the device language as the target, and the provider name "p".
        vm.sendTranslationFeedback(FeedbackButton().apply { id = 7 })
        assertEquals(listOf<Any>(7, "hi", vm.getDeviceLanguage(), "p"), view.feedbackRequest)

        val sent = mutableListOf<Any?>()
        // ReviewUserActionObservable is reached through getInstance, so the observer is removed in
        // finally; this keeps it from seeing events in later tests even if the submit call throws.
        val observer = Observer { _, arg -> sent.add(arg) }
        ReviewUserActionObservable.getInstance().addObserver(observer)
        try {
            vm.onFeedbackSubmitted(ReviewTranslationFeedbackResponse())
        } finally {
            ReviewUserActionObservable.getInstance().deleteObserver(observer)
        }
        assertFalse(vm.showFeedbackButtons)
        assertTrue(vm.showFeedbackResponse)
        assertTrue(vm.feedbackGiven)
        // Exactly one notification is expected, and it carries a Pair whose first element is the
        // translated review, not the original.
        assertSame(translated, (sent.single() as Pair<*, *>).first)
    }

    @Test
    fun translatedTextTogglesTheButtonAndFeedbackNeedsAnId() {
        val vm = TranslationDataViewModel(object : ViewModelInteraction {
            override fun showProviderImage(url: String?) {}
        })
        val asked = mutableListOf<Any>()
        vm.viewRef = WeakReference(object : TranslationDataView {
            override fun onTranslationUpdated() {}
            override fun showMessage(messageRes: Int) { asked.add(messageRes) }
            override fun onTranslationFeedbackButtonClick(id: String, feedbackButtonId: Int, sourceLanguage: String,
                                                          destinationLanguage: String, provider: String,
                                                          listener: TranslationResponseListener) {
                asked.add(id)
            }
        })
        // The original text is blank and the translated text is set; after the fetch, the button
        // label is expected to be the translated text itself.
        val data = TranslationData().apply { originalText = "  "; translatedText = "Tasty food" }
        vm.translationData = data
        assertEquals("See translation", vm.getButtonText())

        vm.onTranslationFetched(ReviewTranslationResponse().apply { sourceLanguage = "hi" })
        assertTrue(data.showTranslatedReview)
        assertEquals("Tasty food", vm.buttonText)
        // The response has no feedback block, so no feedback buttons appear.
        assertFalse(vm.showFeedbackButtons)

        // While the data has no id, the feedback request never reaches the view; once the id "r9"
        // is set, it does.
        vm.sendTranslationFeedback(FeedbackButton().apply { id = 1 })
        assertTrue(asked.isEmpty())
        data.id = "r9"
        vm.sendTranslationFeedback(FeedbackButton().apply { id = 1 })
        // The error path is expected to show the try-again-later message and clear
        // sendingFeedback.
        vm.onFeedbackError()
        assertEquals(listOf<Any>("r9", com.application.zomato.R.string.dialog_try_again_later), asked)
        assertFalse(data.sendingFeedback)
    }
}
