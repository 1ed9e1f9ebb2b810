/*
 * Drives DineSuborderCartFragment inside a Robolectric FragmentActivity against the server that
 * AppServerRule runs. The tests check what the fragment sent by reading each table's record in
 * OrderingDineEndpoints.tables. Every test opens the fragment through open, which waits until the
 * cart rows have loaded. Placing an order goes through placeOrder, which advances the looper clock
 * past the progress. Server answers take real time as well as looper idling, so checks on them are
 * polled with await.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import server.OrderingDineEndpoints
import testsupport.AppServerRule

/** A table's suborder cart: dishes from the stand-in server, a stepper tap, placing the order. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DineSuborderCartFragmentTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * Checks done, then idles the main looper so posted callbacks run, then sleeps 10 ms so work
     * off the main thread can advance. It throws "timed out" once 10 s pass without done turning
     * true.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Adds a new fragment for resId to the activity's content view and returns only once a
     * CartOrderItemData row is in the adapter. The default controller has already been taken
     * through setup; callers pass their own when they later save or recreate that activity.
     */
    private fun open(
        resId: Int,
        controller: ActivityController<FragmentActivity> = Robolectric.buildActivity(FragmentActivity::class.java).setup(),
    ): DineSuborderCartFragment {
        val activity = controller.get()
        val fragment = DineSuborderCartFragment.newInstance(resId)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        await { fragment.adapter.items.any { it is CartOrderItemData } }
        return fragment
    }

    /** Taps the pay button and lets the place-order progress run out. */
    private fun placeOrder(fragment: DineSuborderCartFragment) {
        fragment.cartButton.button.performClick()
        assertEquals(View.VISIBLE, fragment.placeOrderProgressContainer.visibility)
        // idleFor moves the looper clock forward and runs everything due within 3000 ms, so the
        // progress finishes without a real three-second wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
    }

    /**
     * Keeps only cart rows, mapping item_id to quantity; with a repeated id, associate keeps the
     * last row.
     */
    private fun quantities(fragment: DineSuborderCartFragment) =
        fragment.adapter.items.filterIsInstance<CartOrderItemData>().associate { it.orderItem.item_id to it.orderItem.quantity }

    @Test
    fun aStepperTapReachesTheTableAndThePlacedOrderGoesToTheKitchenUnlessCancelled() {
        val table = OrderingDineEndpoints.tables.getValue(7)
        val fragment = open(7)
        assertEquals(mapOf("paneer_tikka" to 1), quantities(fragment))
        assertEquals(View.VISIBLE, fragment.cartButton.visibility)

        val row = fragment.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(com.application.zomato.R.id.stepper_increase).performClick()
        // The adapter shows the new count right after the tap, before the server has it; the next
        // line waits for the table's cart to reach 2.
        assertEquals(mapOf("paneer_tikka" to 2), quantities(fragment))
        await { table.cart["paneer_tikka"] == 2 }

        // Cancelled during its progress, the order stays in the cart.
        fragment.cartButton.button.performClick()
        fragment.placeOrderCancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertTrue(table.orders.isEmpty())
        assertEquals(false, fragment.viewModel?.isPlaceOrderInProgress)

        // A second tap as soon as the order is placed, before the emptied cart is back, sends nothing more.
        fragment.viewModel!!.orderPlacedLD.observe(fragment) { fragment.cartButton.button.performClick() }
        placeOrder(fragment)
        await { table.orders.isNotEmpty() && fragment.viewModel?.isPlaceOrderInProgress == false }
        // Extra clock time, a real half-second pause and another idle give any second request time
        // to reach the server. single() below throws if the table holds more than one order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, table.orders.single().getAsJsonObject("items").get("paneer_tikka").asInt)
        assertTrue(table.cart.isEmpty())
    }

    @Test
    fun aCartRestoredAfterItsProcessEndedLoadsAgain() {
        val first = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        open(7, first)
        val state = Bundle().also { first.saveInstanceState(it) }
        // A new activity from the saved state alone, with none of the first one's view models.
        val restored = Robolectric.buildActivity(FragmentActivity::class.java).setup(state).get()
        // The fragment manager rebuilds the fragment from the Bundle, so the test looks it up
        // instead of adding one, and single() confirms no second copy exists.
        val fragment = restored.supportFragmentManager.fragments.single() as DineSuborderCartFragment
        await { fragment.adapter.items.any { it is CartOrderItemData } }
        assertEquals(mapOf("paneer_tikka" to 1), quantities(fragment))
    }

    @Test
    fun aRotationDuringThePlaceOrderProgressKeepsTheCartShownAndItsOrderPlaceable() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        open(7, controller).cartButton.button.performClick()
        controller.recreate()
        val fragment = controller.get().supportFragmentManager.fragments.single() as DineSuborderCartFragment
        assertEquals(mapOf("paneer_tikka" to 1), quantities(fragment))
        placeOrder(fragment)
        await { OrderingDineEndpoints.tables.getValue(7).orders.isNotEmpty() }
    }

    @Test
    fun aPrepaidTablesOrderFailsWhileItsPaymentIsUnpaid() {
        // Table 9 is built with true as its second argument and one dish, "dal" at 180.0, which
        // already has one unit in the cart. It is then stored under key 9 so the fragment loads
        // it.
        val table = OrderingDineEndpoints.Table(9, true, mapOf("dal" to ("Dal" to 180.0))).apply { cart["dal"] = 1 }
        OrderingDineEndpoints.tables[9] = table
        val fragment = open(9)

        placeOrder(fragment)
        // The wait needs an order on the server as well as the end of the progress, so the failing
        // payment still leaves an order entry there.
        await { fragment.viewModel?.isPlaceOrderInProgress == false && table.orders.isNotEmpty() }
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast())
        // The order stays in the cart, and its banner is on again for a retry.
        assertEquals(mapOf("dal" to 1), table.cart.toMap())
        assertTrue(fragment.viewModel!!.actionHandler.currentPageModel.cartButtonBanner!!.isEnabled)
        // The payment step went through its handler, which offers the retry.
        assertTrue(fragment.viewModel!!.paymentHandler.canRetryPayment())
    }
}
