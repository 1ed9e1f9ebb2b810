/*
 * Opens WriteReviewActivity through the intent built by MediaKit's communicator, then drives its
 * fragment's view model and data binding against the server from AppServerRule. The tests cover
 * the page the server loads for each rating, and drafts saved, restored and cleared through the
 * communicator. They also cover the leave prompt's three buttons, submits queued in UploadManager
 * and sent to /reviews/submit, a refused second review staying queued, an unchanged posted review
 * not being sent, and hash-tag lookups. Most steps wait on view-model flags such as isLoading,
 * hasTapToRate and submitText, and call executePendingBindings before reading views so bound
 * values have reached them.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.text.SpannableStringBuilder
import com.zomato.library.mediakit.databinding.WriteReviewBindingImpl
import com.zomato.library.mediakit.initialise.MediaKit
import com.zomato.library.mediakit.model.Draft
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db.UploadRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import server.AppServer
import testsupport.AppServerRule
import testsupport.await

/** Writing a review: the page for the picked rating comes from the server, and the review is kept as a draft. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WriteReviewActivityTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * Idles the main looper before each check so posted callbacks and binding updates run, checks
     * again every 10 ms, and fails with an AssertionError after 10 seconds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    private fun openActivity(resId: Int, draft: Draft? = null): WriteReviewActivity {
        // A separate FragmentActivity is built only as the context for createReviewIntent; the
        // review activity itself is then built from the returned intent.
        val intent = MediaKit.communicator!!.createReviewIntent(
            Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get(), resId, "res_page", null
        )
        // A draft put on the intent under the draft key lets a test open the page with a review
        // that was already posted.
        if (draft != null) intent.putExtra("draft", draft)
        return Robolectric.buildActivity(WriteReviewActivity::class.java, intent).setup().get()
    }

    /** Opens [resId]'s page rated [rating], types [text] into the review field and taps submit: the upload it queued. */
    private fun typeAndSubmit(resId: Int, rating: Int, text: String): UploadRecord {
        // Waits for the tap-to-rate page before clicking a star, then for the rated page whose
        // submit reads Submit, so the click and the text land on a loaded page.
        val activity = openActivity(resId)
        val viewModel = activity.fragment!!.viewModel!!
        waitFor { !viewModel.isLoading && viewModel.hasTapToRate }
        val binding = activity.fragment!!.binding!!
        // Stars are the rating bar's children in order, so rating 4 clicks child index 3.
        binding.ratingBar.getChildAt(rating - 1).performClick()
        waitFor { !viewModel.isLoading && viewModel.submitText == "Submit" }
        binding.reviewEditText.setText(text)
        // Runs the bindings so the typed text reaches the view model and reviewCount equals its
        // length before submit is checked.
        binding.executePendingBindings()
        assertEquals(text.length, viewModel.reviewCount)
        assertTrue(binding.submitButton.isEnabled)
        binding.submitButton.performClick()
        assertTrue(activity.isFinishing)
        // Submitting queues an upload rather than sending at once, and the last queued record is
        // this review's.
        return UploadManager.getInstance().queuedUploads.last()
    }

    private fun submitted() = AppServer.received.filter { it.path == "/reviews/submit" }

    private fun open(resId: Int): WriteReviewViewModel = openActivity(resId).fragment!!.viewModel!!

    @Test
    fun aRatingLoadsItsPageAndTheReviewIsSavedAsADraft() {
        val fragment = openActivity(7).fragment!!
        val viewModel = fragment.viewModel!!
        waitFor { !viewModel.isLoading && viewModel.hasTapToRate }
        assertEquals("Tap to rate", viewModel.tagText)
        assertFalse(viewModel.submitEnabled)
        // Cast to the generated binding implementation to read submitContainer and tagTextView.
        val binding = fragment.binding as WriteReviewBindingImpl
        binding.executePendingBindings()
        assertEquals(android.view.View.GONE, binding.submitContainer.visibility)

        // A tap on the fourth star rates the review 4.
        binding.ratingBar.getChildAt(3).performClick()
        assertEquals(4, viewModel.getRating())
        waitFor { !viewModel.isLoading && viewModel.submitText == "Submit" }
        assertEquals("Good", viewModel.tagText)
        // The page is bound through the mediakit mapper's WriteReviewBindingImpl: its tag line shows the rating's word.
        binding.executePendingBindings()
        assertEquals(android.view.View.VISIBLE, binding.submitContainer.visibility)
        assertEquals("Good", binding.tagTextView.text.toString())
        assertEquals(android.view.View.VISIBLE, binding.tagTextView.visibility)
        assertTrue(viewModel.submitEnabled)
        assertTrue(viewModel.hasReviewText)
        assertEquals(10, viewModel.maxPhotos)

        // The stored draft has its surrounding spaces trimmed and keeps rating 4 as a float.
        viewModel.saveDraft(SpannableStringBuilder(" Great biryani "), HashMap(), HashMap())
        val draft = MediaKit.communicator!!.getDraft(7, "delivery")!!
        assertEquals(7L, draft.resid)
        assertEquals("Great biryani", draft.text)
        assertEquals(4f, draft.rating)

        // Nothing left to keep clears the stored draft.
        viewModel.setRating(0)
        viewModel.saveDraft(SpannableStringBuilder(""), HashMap(), HashMap())
        // After clearing, getDraft still returns an object, only with resid 0. Emptiness is
        // therefore checked on the id, not on null.
        assertEquals(0L, MediaKit.communicator!!.getDraft(7, "delivery")!!.resid)
    }

    @Test
    fun aSavedDraftIsRestoredOnReopeningAndAFailedLoadBlocksSaving() {
        val first = open(7)
        waitFor { !first.isLoading && first.hasTapToRate }
        first.setRating(3)
        // The draft saved here under restaurant 7 is what the second opening reads back, so both
        // openings depend on the communicator's shared storage.
        first.saveDraft(SpannableStringBuilder("Okay"), HashMap(), HashMap())

        val againPage = openActivity(7).fragment!!
        val again = againPage.viewModel!!
        // The rating 3 is restored from the draft at once, before the page load ends; its tag,
        // Average, appears only after loading.
        assertEquals(3, again.getRating())
        assertEquals("Okay", again.draft!!.text)
        againPage.binding!!.executePendingBindings()
        assertEquals("Okay", againPage.binding!!.reviewEditText.text.toString())
        waitFor { !again.isLoading && again.tagText == "Average" }

        // The server refuses a page without a restaurant: the load fails and nothing is saved.
        val failed = open(0)
        waitFor { failed.loadFailed }
        failed.saveDraft(SpannableStringBuilder("Lost"), HashMap(), HashMap())
        // The draft for restaurant 0 with a null experience has null text, which shows the failed
        // load kept saveDraft from storing Lost.
        assertNull(MediaKit.communicator!!.getDraft(0, null)!!.text)
    }

    @Test
    fun leavingAnEditedReviewAsksFirstAndDiscardClearsItsDraft() {
        val activity = openActivity(9)
        val viewModel = activity.fragment!!.viewModel!!
        waitFor { !viewModel.isLoading && viewModel.hasTapToRate }
        // The rating is set on the view model directly rather than by clicking a star.
        viewModel.setRating(4)
        waitFor { !viewModel.isLoading && viewModel.submitText == "Submit" }
        viewModel.saveDraft(SpannableStringBuilder("Spicy"), HashMap(), HashMap())
        assertEquals("Spicy", MediaKit.communicator!!.getDraft(9, "delivery")!!.text)

        // The page's close button asks first; cancel keeps the screen open with the experience radio switched.
        activity.fragment!!.binding!!.cancelButton.performClick()
        var dialog = ShadowAlertDialog.getLatestAlertDialog()!!
        // The neutral button is the cancel; after the idle, the activity is still open and still
        // dirty, and the dining radio is checked.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertTrue(activity.isDirty)
        assertTrue(activity.diningRadio.isChecked)

        activity.onBackPressed()
        dialog = ShadowAlertDialog.getLatestAlertDialog()!!
        // The negative button discards. The draft's text is cleared, and the activity finishes
        // with RESULT_OK and draft_discarded true in its result.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(MediaKit.communicator!!.getDraft(9, "delivery")!!.text)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("draft_discarded", false))
    }

    @Test
    fun submittingFromTheLeavePromptClosesWithTheReview() {
        val activity = openActivity(11)
        val viewModel = activity.fragment!!.viewModel!!
        waitFor { !viewModel.isLoading && viewModel.hasTapToRate }
        viewModel.setRating(5)
        waitFor { !viewModel.isLoading && viewModel.submitText == "Submit" }
        viewModel.saveDraft(SpannableStringBuilder("Lovely"), HashMap(), HashMap())

        activity.onBackPressed()
        // The positive button of the same prompt submits: hasChanges is cleared and the result
        // carries the restaurant id as a string.
        ShadowAlertDialog.getLatestAlertDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(viewModel.hasChanges)
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        assertEquals("11", result.getStringExtra("res_id"))
        // Defaulting to true makes the assertion fail when the extra is absent, not only when it
        // is true.
        assertFalse(result.getBooleanExtra("draft_discarded", true))
    }

    @Test
    fun aTypedReviewIsSentToTheServerOnSubmit() {
        val upload = typeAndSubmit(12, 4, "Tasty paneer")
        // The upload leaves UploadManager's queue once sent, so waiting on that ensures the server
        // has recorded the form.
        waitFor { upload !in UploadManager.getInstance().queuedUploads }
        val sent = submitted().single().form
        assertEquals("Tasty paneer", sent["review_text"])
        assertEquals("12", sent["res_id"])
        // The rating goes out as float text, so 4 becomes 4.0; rev_id is 0 for this first review
        // of restaurant 12.
        assertEquals("4.0", sent["rating"])
        assertEquals("0", sent["rev_id"])
    }

    @Test
    fun theAppsIntentTakesTheExperiencePickedAndSendsTheReview() {
        // Restaurant 21: rated 5, Delivery picked; restaurant 22: Dining picked first, then 2 stars.
        listOf(Triple(21, 5, "delivery"), Triple(22, 2, "dining")).forEach { (resId, rating, experience) ->
            val activity = openActivity(resId)
            val viewModel = activity.fragment!!.viewModel!!
            val binding = activity.fragment!!.binding!!
            await { !viewModel.isLoading && viewModel.hasTapToRate }
            binding.executePendingBindings()
            assertEquals(listOf("Delivery", "Dining"), activity.radioButtons.map { it.text.toString() })
            // With no rating yet there is no submit to tap.
            assertEquals(android.view.View.GONE, binding.submitContainer.visibility)
            // Index 0 is Delivery and 1 is Dining, as the text check above shows. Dining is
            // clicked before the star and Delivery after the rated page loads, so both orders are
            // exercised.
            val radio = activity.radioButtons[if (experience == "dining") 1 else 0]
            if (experience == "dining") radio.performClick()
            binding.ratingBar.getChildAt(rating - 1).performClick()
            await { !viewModel.isLoading && viewModel.submitText == "Submit" }
            if (experience == "delivery") radio.performClick()
            assertTrue(radio.isChecked)
            binding.executePendingBindings()
            binding.reviewEditText.setText("Visit $resId")
            binding.executePendingBindings()
            assertEquals("Visit $resId", binding.reviewEditText.text.toString())
            assertEquals(android.view.View.VISIBLE, binding.submitContainer.visibility)
            assertEquals("Submit", binding.submitButton.text.toString())
            binding.submitButton.performClick()
            assertTrue(activity.isFinishing)
            await { submitted().any { it.form["res_id"] == "$resId" } }
            // Filtering by this iteration's restaurant id separates its submit from those of
            // earlier iterations, and single fails if it was sent twice.
            val sent = submitted().single { it.form["res_id"] == "$resId" }.form
            assertEquals(experience, sent["experience"])
            assertEquals("$rating.0", sent["rating"])
            // AppServer.state returns an untyped value, hence the unchecked cast to the map of
            // stored reviews keyed by restaurant id.
            @Suppress("UNCHECKED_CAST")
            val kept = (AppServer.state["postedReviews"] as Map<Int, server.ReviewEndpoints.StoredReview>)[resId]!!
            assertEquals("Visit $resId" to rating, kept.text to kept.rating)
        }
    }

    @Test
    fun submittingAPostedReviewUnchangedSaysThereIsNothingToPublish() {
        // revId 31 with text Okay and 3 stars is a review already posted, which the page opens
        // with.
        val posted = Draft("Spice Hub", 13, "", 3f, "Okay").apply { revId = 31; experience = "delivery" }
        val activity = openActivity(13, posted)
        val viewModel = activity.fragment!!.viewModel!!
        waitFor { !viewModel.isLoading && viewModel.submitText == "Submit" }
        val binding = activity.fragment!!.binding!!
        binding.executePendingBindings()
        assertEquals("Okay", binding.reviewEditText.text.toString())

        binding.submitButton.performClick()
        // Submitting the same text shows a toast instead of finishing, and nothing reaches
        // /reviews/submit.
        assertEquals("Your review has no changes to publish", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertTrue(submitted().isEmpty())
    }

    @Test
    fun aReviewTheServerRefusesStaysQueued() {
        val first = typeAndSubmit(14, 5, "First visit")
        waitFor { first !in UploadManager.getInstance().queuedUploads }

        // The reopened page holds the sent review's draft; a second new review of the restaurant is refused.
        val second = typeAndSubmit(14, 5, "Second visit")
        waitFor { submitted().size == 2 }
        // Idles for another half second after the second form arrives, so the refusal is handled
        // before the queue is checked.
        val end = System.currentTimeMillis() + 500
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("Second visit", submitted()[1].form["review_text"])
        // The refused upload stays in the queue rather than being removed as the accepted one was.
        assertTrue(second in UploadManager.getInstance().queuedUploads)
    }

    @Test
    fun aHashTagBeingTypedIsLookedUpAmongTheUsers() {
        val activity = openActivity(15)
        val viewModel = activity.fragment!!.viewModel!!
        waitFor { !viewModel.isLoading && viewModel.hasTapToRate }
        val field = activity.fragment!!.binding!!.reviewEditText
        field.setText("Dinner with ")
        field.setSelection(field.length())
        // The caret is moved to the end first so that #ri follows the typed text, as it would when
        // typing.
        field.text!!.insert(field.selectionEnd, "#ri")
        waitFor { viewModel.tagAdapter.itemCount == 1 }
        // The query sent to /reviews/user_tags leaves out the # sign.
        assertEquals("ri", AppServer.received.last { it.path == "/reviews/user_tags" }.query["query"])

        // A space ends the tag: the suggestions are cleared.
        field.text!!.insert(field.selectionEnd, " ")
        // Checked without waiting, so the suggestions must be cleared synchronously on the text
        // change.
        assertEquals(0, viewModel.tagAdapter.itemCount)
    }
}
