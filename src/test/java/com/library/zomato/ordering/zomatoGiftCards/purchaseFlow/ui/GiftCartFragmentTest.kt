/*
 * Opens GiftCartFragment with a GiftCartRequestData serialized under the init_model argument. It
 * then waits until the view model stops loading and its loader LiveData reads false, so the cart
 * fetched from AppServer is in place before any assertion. One test checks the bill rows, the
 * adapter, inset padding, and that paying leaves the order unpaid. The other checks that an amount
 * below the server's range yields no cart.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartRequestData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCartCuratorImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.GiftCardEndpoints
import testsupport.AppServerRule
import testsupport.waitFor

/** Buying a gift card from its cart page: the cart from the stand-in server, an order placed, and its payment left unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GiftCartFragmentTest {

    @get:Rule
    val server = AppServerRule()

    private fun open(amount: Double): GiftCartFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GiftCartFragment().apply {
            arguments = Bundle().apply { putSerializable("init_model", GiftCartRequestData("birthday", amount, "Enjoy")) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { !fragment.viewModel.isLoading && fragment.viewModel.getLoaderLiveData().value == false }
        return fragment
    }

    @Test
    fun cartIsPlacedAndLeftUnpaid() {
        val fragment = open(500.0)
        // The cast throws if any row is not a bill item, so every cart row here must be one.
        val rows = fragment.viewModel.cartItems.map { it as GiftCartCuratorImpl.GiftCartBillItem }
        // The last row is the total, formatted from 500.0 with the rupee sign and two decimals.
        assertEquals("Total" to "₹500.00", rows.last().title to rows.last().amount)
        // Every bill row reaches the adapter, with no extra items around them.
        assertEquals(rows.size, fragment.getAdapter().itemCount)
        // The header keeps clear of the status bar.
        fragment.requireView().dispatchApplyWindowInsets(
            android.view.WindowInsets.Builder().setSystemWindowInsets(android.graphics.Insets.of(0, 64, 0, 0)).build())
        // A top inset of 64 pixels must become the header container's top padding.
        assertEquals(64, fragment.headerContainer!!.paddingTop)
        assertEquals(View.VISIBLE, fragment.cartButtonContainer!!.visibility)

        // The toast is the signal that the payment step ended, here without completion.
        fragment.cartButton!!.button.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast())
        // The order id held by the payment helper must map, on the server, to the same cart id the
        // view model fetched.
        assertEquals(fragment.viewModel.cartId, GiftCardEndpoints.orders[fragment.viewModel.paymentHelper.orderId])
    }

    @Test
    fun amountOutOfRangeGivesNoCart() {
        // 50.0 falls below 100, the lower bound named in the server's error.
        val fragment = open(50.0)
        assertNull(fragment.viewModel.cartId)
        // With no cart id the pay button stays hidden, and the server's message is shown as a
        // toast.
        assertEquals(View.GONE, fragment.cartButtonContainer!!.visibility)
        assertEquals("amount must be 100 to 10000", ShadowToast.getTextOfLatestToast())
    }
}
