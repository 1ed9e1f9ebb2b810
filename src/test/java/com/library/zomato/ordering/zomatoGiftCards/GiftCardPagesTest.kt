/*
 * Opens the gift card pages under Robolectric against the test app server, whose GiftCardEndpoints
 * keep the registered cards and the claimed balance. The landing test only reads the drawn header,
 * rows and bottom button. The claim tests open GiftCardBalanceActivity on its claim page and wait
 * for the form's digit boxes to be built from the server's reply. They then type digits into the
 * boxes, tap the action button, and check the toast, the balance and the request body the server
 * received.
 */
package com.library.zomato.ordering.zomatoGiftCards

import android.view.View
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceActivity
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardClaimFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardLandingPageActivity
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardLandingPageFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.AppServer
import server.GiftCardEndpoints
import server.Reply
import testsupport.AppServerRule
import testsupport.await

/** The gift card landing page, and claiming a card with the number and pin typed in the claim form (a wrong pin refused). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GiftCardPagesTest {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun theLandingPageShowsItsHeaderRowsAndButton() {
        val activity = Robolectric.buildActivity(GiftCardLandingPageActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.single() as GiftCardLandingPageFragment
        // The landing page has three rows once its data has arrived.
        await { page.adapter?.itemCount == 3 }
        assertEquals("Gift cards", page.headerTitle!!.text.toString())
        // The header button shows the balance with two decimals, zero before any claim.
        assertEquals("Balance 0.00", page.headerButton!!.text.toString())
        assertEquals(View.VISIBLE, page.buttonContainer!!.visibility)
        assertEquals("Buy a gift card", page.bottomButton!!.text.toString())
    }

    private fun GiftCardClaimFragment.type(number: String, pin: String) {
        (cardEditTexts + cardEditTextPins).zip((number + pin).toList()).forEach { (box, digit) -> box.editText.setText(digit.toString()) }
        actionButton!!.performClick()
    }

    @Test
    fun aCardIsClaimedWithWhatIsTypedAndAWrongPinIsRefused() {
        // Card 12345678 is registered with pin 4321 and a value of 500.0.
        GiftCardEndpoints.cards["12345678"] = "4321" to 500.0
        val intent = GiftCardBalanceActivity.newIntent(RuntimeEnvironment.getApplication(), null, GiftCardBalanceActivity.PAGE_CLAIM)
        val activity = Robolectric.buildActivity(GiftCardBalanceActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.single() as GiftCardClaimFragment
        await { page.cardEditTextPins.size == 4 }
        // Eight boxes take the card number and four take the pin.
        assertEquals(8, page.cardEditTexts.size)

        // Pin 1111 does not match, so the server refuses the claim and the page shows the message
        // as a toast.
        page.type("12345678", "1111")
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("card number or pin is wrong", ShadowToast.getTextOfLatestToast())
        // The refused claim adds nothing to the balance.
        assertEquals(0.0, GiftCardEndpoints.balance, 0.0)

        page.type("12345678", "4321")
        // The matching pin claims the card: the page reloads with the claimed header, and the
        // balance gains the card's 500.0.
        await { page.initModel?.data?.headerTitle == "Gift card claimed" }
        assertEquals(500.0, GiftCardEndpoints.balance, 0.0)
        // The pin in the last claim request is the one typed into the boxes.
        val claim = AppServer.received.last { it.path.endsWith("/gift-cards/claim") }
        assertEquals("4321", claim.json.get("pin").asString)
    }

    @Test
    fun aPrefilledNumberShorterThanItsBoxesFillsTheFirstBoxes() {
        // Replacing the claim route's reply sets the form: a number format of eight X's with 1234
        // prefilled, and a four-X pin format.
        AppServer.route("POST", "/gw/gift-cards/claim") {
            Reply(200, """{"status":"success","response":{"header_title":"Claim a gift card","text_field":{"format":"XXXX-XXXX","text":{"text":"1234"}},"pin_field":{"format":"XXXX"}}}""")
        }
        val intent = GiftCardBalanceActivity.newIntent(RuntimeEnvironment.getApplication(), null, GiftCardBalanceActivity.PAGE_CLAIM)
        val page = Robolectric.buildActivity(GiftCardBalanceActivity::class.java, intent).setup().get()
            .supportFragmentManager.fragments.single() as GiftCardClaimFragment
        await { page.cardEditTextPins.size == 4 }
        // Only four digits are given for eight boxes, so the first four boxes get them and the
        // rest stay empty.
        assertEquals(listOf("1", "2", "3", "4", "", "", "", ""), page.cardEditTexts.map { it.editText.text.toString() })
    }
}
