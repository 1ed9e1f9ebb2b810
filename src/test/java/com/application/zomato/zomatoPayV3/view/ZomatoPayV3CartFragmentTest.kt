/*
 * Tests that host ZomatoPayV3CartFragment, built for id "42" and an amount string, in a bare
 * AppCompatActivity, with AppServerRule serving the requests and CashlessEndpoints.orders
 * recording the orders placed. An amount of "250" loads a bill with a visible footer, and a tap on
 * pay records one order but leaves a retry view and a pending payment. An amount of "0" is
 * refused: the error overlay shows, the footer stays hidden and no order is recorded.
 */
package com.application.zomato.zomatoPayV3.view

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
import org.robolectric.annotation.Config
import server.CashlessEndpoints
import testsupport.AppServerRule
import testsupport.waitFor

/** The cashless pay cart: a bill loaded and paid through the stand-in server (never paid), and a refused bill. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ZomatoPayV3CartFragmentTest {

    @get:Rule
    val server = AppServerRule()

    private fun show(amount: String): ZomatoPayV3CartFragment {
        // The theme is set after create but before the fragment is added, so the views the
        // fragment inflates resolve AppTheme's attributes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().apply { get().setTheme(R.style.AppTheme) }.start().resume().get()
        val fragment = ZomatoPayV3CartFragment.newInstance("42", amount)
        // commitNow attaches the fragment synchronously into the content frame, and idle then runs
        // whatever its start-up posted to the main looper.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun aBillIsLoadedAndItsPaymentStaysUnpaidWithARetry() {
        val fragment = show("250")
        waitFor { fragment.binding.cartFooter.visibility == View.VISIBLE }
        // The amount string "250" is shown with two decimals, as "Bill of 250.00".
        assertEquals("Bill of 250.00", fragment.binding.title.text.toString())
        assertEquals(View.GONE, fragment.binding.overlay.visibility)

        fragment.binding.cartButton.performClick()
        waitFor { fragment.binding.retryView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, fragment.binding.retryView.visibility)
        // Exactly one order is recorded: id "42" with the amount parsed to the double 250.0.
        assertEquals(listOf("42" to 250.0), CashlessEndpoints.orders.values.toList())
        // The payment is still pending after the tap, which matches the retry view being shown.
        assertEquals(true, fragment.getViewModel().hasPendingPayment())
    }

    @Test
    fun aRefusedBillShowsTheErrorOverlayWithoutTheFooter() {
        // The amount "0" must be refused before any order is placed, which the zero order count
        // confirms.
        val fragment = show("0")
        waitFor { fragment.binding.overlay.data?.overlayType == 1 }
        assertEquals(View.VISIBLE, fragment.binding.overlay.visibility)
        assertEquals(View.GONE, fragment.binding.cartFooter.visibility)
        assertEquals(0, CashlessEndpoints.orders.size)
    }
}
