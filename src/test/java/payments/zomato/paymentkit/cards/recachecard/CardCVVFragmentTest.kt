/*
 * Tests CardCVVFragment end to end in a real FragmentActivity, against the AppServer that
 * AppServerRule provides. open builds a card with CVV details and attaches the fragment. submit
 * types a CVV, taps the button and polls the view model's reCacheResult until a result arrives or
 * ten seconds pass. The cases are a full CVV that is re-cached and closes the screen with the
 * consent in its result, a stopped server that gives a generic error and a toast, and a card whose
 * consent pop-up replaces the network call.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import payments.zomato.paymentkit.cards.CardCvvDetails
import payments.zomato.paymentkit.cards.ConsentPopUpObject
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel
import server.AppServer
import server.PaymentsEndpoints
import testsupport.AppServerRule

/** The CVV screen: hint and length from the card, submit enabled by a full CVV, re-cache on the stand-in server and its result. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CardCVVFragmentTest {

    /**
     * The rule gives each test a running AppServer; a test that needs a failure stops the server
     * itself.
     */
    @get:Rule
    val server = AppServerRule()

    /**
     * The default details give a 4-digit CVV, a hint with bold markers and consent sending turned
     * on. The details lambda runs after these, so a test can override any of them.
     */
    private fun open(cardId: Int, details: CardCvvDetails.() -> Unit = {}): CardCVVFragment {
        val card = ZCard().apply {
            this.cardId = cardId
            cardCvvDetails = CardCvvDetails().apply { cvvLength = 4; hint = "The {bold}4 digits{/bold} on the front"; shouldSendConsent = true }.apply(details)
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CardCVVFragment.newInstance(CardRecacheModel(card))
        // commitNow attaches the fragment synchronously, so its binding and view model exist when
        // open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun submit(fragment: CardCVVFragment, cvv: String): ReCacheCVVResult? {
        // Registers an observer so reCacheResult is active while the loop below polls its value.
        fragment.viewModel.reCacheResult.observeForever { }
        fragment.binding.cvvInput.setTextWithSelection(cvv)
        fragment.binding.submitButton.button.performClick()
        val end = System.currentTimeMillis() + 10_000
        // Idling the main looper runs any work posted back to it. The loop ends when a value
        // appears or 10 s pass, and in the second case submit returns null.
        while (fragment.viewModel.reCacheResult.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return fragment.viewModel.reCacheResult.value
    }

    @Test
    fun fullCvvIsRecached() {
        val fragment = open(41)
        assertEquals(View.VISIBLE, fragment.binding.whatIsCvv.visibility)
        // The {bold} markers are removed from the shown text, leaving only the words.
        assertEquals("The 4 digits on the front", fragment.binding.whatIsCvv.text.toString())
        // With three of four digits the submit button stays disabled.
        fragment.binding.cvvInput.setTextWithSelection("123")
        assertFalse(fragment.binding.submitButton.isEnabled)
        // Typing stops at the card's CVV length.
        fragment.binding.cvvInput.setTextWithSelection("123456")
        assertEquals("1234", fragment.binding.cvvInput.inputText.toString())

        // Checking the box is what later makes card_save_consent "1" in the result intent.
        fragment.binding.saveCardConsentCheckbox.isChecked = true
        val activity = fragment.requireActivity()
        val result = submit(fragment, "1234")
        assertTrue(result is ReCacheCVVResult.Success && result.isSuccess)
        // recachedCards holds the card IDs the server re-cached, so "41" shows the request reached
        // it.
        assertTrue("41" in PaymentsEndpoints.recachedCards)
        // The screen returns OK with the consent the box gave, and closes.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val info = shadowOf(activity).resultIntent.getSerializableExtra("extra_eligibility_info") as Map<*, *>
        assertEquals("1", info["card_save_consent"])
    }

    @Test
    fun unreachableServerShowsTheGenericError() {
        // The server is stopped before open, so the re-cache request cannot connect.
        AppServer.stop()
        val fragment = open(42)
        val result = submit(fragment, "1234")
        assertEquals("Something went wrong. Please try again.", (result as ReCacheCVVResult.Failure).message)
        // Idles once more so that any pending toast is shown before its text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast())
        // On failure the activity stays open.
        assertFalse(fragment.requireActivity().isFinishing)
    }

    @Test
    fun aCardWhoseConsentPopUpIsOnShowsItInsteadOfSendingTheCvv() {
        // showPopUp together with a pop-up object makes submit publish consentPopUpData instead of
        // calling the server.
        val fragment = open(43) { showPopUp = true; consentPopUpObject = ConsentPopUpObject().apply { title = "Save this card?" } }
        fragment.binding.cvvInput.setTextWithSelection("1234")
        fragment.binding.submitButton.button.performClick()
        assertEquals("Save this card?", fragment.viewModel.consentPopUpData.value?.title)
        assertTrue(fragment.viewModel.showLoader.value != true)
        // No form the server received carries the value 43, so no re-cache request was sent for
        // this card.
        assertFalse(AppServer.received.any { "43" in it.form.values })
    }
}
