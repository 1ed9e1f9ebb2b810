/*
 * Shows FeedingIndiaCartFragment as a dialog on a plain AppCompatActivity under Robolectric, while
 * AppServerRule answers its requests. The show helper builds, themes and resumes an activity. It
 * shows the fragment under the tag "donation" and drains the main looper before handing the
 * fragment back. Each test then waits for the state that the server's answer brings before it
 * asserts. FeatEndpoints.donations lists what the server received as cause-to-amount pairs, and
 * each test compares it after a click or after none.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import server.FeatEndpoints
import testsupport.AppServerRule
import testsupport.waitFor

/** The donation cart sheet: a donation priced and paid through the stand-in server, and a refused cart. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FeedingIndiaCartFragmentTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * The default controller is built on each call, so each show gets a fresh activity. Pass a
     * controller to keep hold of it for recreate. The theme is set before the fragment is shown,
     * so the dialog's views inflate under AppTheme.
     */
    private fun show(amount: String, controller: ActivityController<AppCompatActivity> = Robolectric.buildActivity(AppCompatActivity::class.java).create().apply { get().setTheme(R.style.AppTheme) }.start().resume()): FeedingIndiaCartFragment {
        val activity = controller.get()
        // "meals" is the cause that later shows up in each recorded donation pair.
        val fragment = FeedingIndiaCartFragment.newInstance("meals", amount)
        fragment.show(activity.supportFragmentManager, "donation")
        // show only commits the dialog transaction. Idling the main looper runs it, so the
        // fragment's views exist once it is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun aDonationIsPricedAndItsPaymentStaysUnpaid() {
        val fragment = show("100")
        // The button container shows only after the pricing answer arrives, so the test waits for
        // it before asserting.
        waitFor { fragment.cartButtonContainer.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, fragment.cartButtonContainer.visibility)
        assertEquals(View.GONE, fragment.overlay.visibility)
        // The amount string "100" is shown on the button as "Donate ₹100".
        assertEquals("Donate ₹100", fragment.cartButton.text.toString())

        // The click sends the donation. The server records ("meals", 100.0), the payment stays
        // unpaid, the failure block shows, and the button is left enabled.
        fragment.cartButton.performClick()
        waitFor { fragment.pgFailure.visibility == View.VISIBLE }
        assertEquals("Payment not completed", fragment.pgFailureText.text.toString())
        assertEquals(listOf("meals" to 100.0), FeatEndpoints.donations)
        assertEquals(true, fragment.cartButton.isEnabled)
    }

    @Test
    fun afterTheScreenTurnsTheDonationIsStillPricedAndPaid() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create().apply { get().setTheme(R.style.AppTheme) }.start().resume()
        val first = show("100", controller)
        waitFor { first.cartButtonContainer.visibility == View.VISIBLE }
        // recreate rebuilds the activity. The dialog comes back by its "donation" tag, so the test
        // looks it up again rather than using first.
        controller.recreate()
        val fragment = controller.get().supportFragmentManager.findFragmentByTag("donation") as FeedingIndiaCartFragment
        waitFor { fragment.cartButton.text.toString() == "Donate ₹100" }
        assertEquals("Donate ₹100", fragment.cartButton.text.toString())

        fragment.cartButton.performClick()
        waitFor { fragment.pgFailure.visibility == View.VISIBLE }
        // A single pair shows that only the click after the rebuild reached the server.
        assertEquals(listOf("meals" to 100.0), FeatEndpoints.donations)
    }

    @Test
    fun aRefusedCartShowsTheErrorOverlayWithoutTheCartButton() {
        // An amount of "0" gets the cart refused. The overlay's data takes overlayType 1, the cart
        // button container stays hidden and no donation is sent.
        val fragment = show("0")
        waitFor { fragment.overlay.data?.overlayType == 1 }
        assertEquals(View.VISIBLE, fragment.overlay.visibility)
        assertEquals(View.GONE, fragment.cartButtonContainer.visibility)
        assertEquals(0, FeatEndpoints.donations.size)
    }
}
