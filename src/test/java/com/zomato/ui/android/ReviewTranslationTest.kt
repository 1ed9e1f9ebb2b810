package com.zomato.ui.android

import android.app.Application
import com.zomato.ui.android.snippets.ReviewTranslationView
import com.zomato.ui.android.snippets.ReviewTranslationViewModel
import com.zomato.ui.android.snippets.TranslationResponseListener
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
        vm.review = Review()
        assertEquals("See translation", vm.buttonText)

        val translated = Review()
        val response = ReviewTranslationResponse().apply {
            sourceLanguage = "hi"
            reviewObj = translated
            providedBy = ReviewTranslationResponse.Provider().apply { provider = "p"; providerImageUrl = "u" }
            feedback = ReviewTranslationResponse.Feedback().apply { feedbackText = "Was this useful?" }
        }
        vm.onTranslationFetched(response)
        assertTrue(vm.showTranslatedReview)
        assertSame(translated, vm.getActiveReview())
        assertEquals("See original", vm.buttonText)
        assertEquals(listOf<String?>("u"), images)
        assertTrue(vm.showFeedbackButtons)
        assertEquals(1, view.updates)

        vm.sendTranslationFeedback(FeedbackButton().apply { id = 7 })
        assertEquals(listOf<Any>(7, "hi", vm.getDeviceLanguage(), "p"), view.feedbackRequest)

        val sent = mutableListOf<Any?>()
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
        assertSame(translated, (sent.single() as Pair<*, *>).first)
    }
}
