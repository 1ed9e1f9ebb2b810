/*
 * Opens DineCheckoutCartActivity for a restaurant id, takes its first fragment, and checks the
 * bill rows, the pay bar's position and the payment-failure flow. Each test seeds the table state
 * in OrderingDineEndpoints before opening the screen, then waits with testsupport.await while
 * responses update the views. Position checks call layOut first, which forces a 1080 by 1920
 * measure and layout.
 */
package com.library.zomato.ordering.dine.checkoutCart.view

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.OrderingDineEndpoints
import testsupport.AppServerRule
import testsupport.await

/** A table's checkout: its bill from the stand-in server and its pay button, whose payment stays unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DineCheckoutCartFragmentTest {

    @get:Rule
    val server = AppServerRule()


    private fun open(resId: Int): DineCheckoutCartFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), DineCheckoutCartActivity::class.java).putExtra("res_id", resId)
        val activity = Robolectric.buildActivity(DineCheckoutCartActivity::class.java, intent).setup().get()
        // Assumes the checkout fragment is the first fragment the activity adds.
        return activity.supportFragmentManager.fragments.first() as DineCheckoutCartFragment
    }

    /** Lays the screen out at a phone's size; the tops and bottoms below are in its window. */
    private fun layOut(fragment: DineCheckoutCartFragment) {
        val decor = fragment.requireActivity().window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
    }

    /**
     * Index 1 of getLocationInWindow is the view's top in window coordinates.
     */
    private fun topOf(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

    private fun bottomOf(view: View) = topOf(view) + view.height

    /**
     * Builds an order JSON holding order_id and an items object that maps each dish key to its
     * count.
     */
    private fun order(id: String, vararg items: Pair<String, Int>) =
        JsonObject().apply { addProperty("order_id", id); add("items", JsonObject().apply { items.forEach { addProperty(it.first, it.second) } }) }

    @Test
    fun theBillShowsEachDishOfThePlacedOrdersAndAPaymentStaysUnpaid() {
        // Table 7 gets two orders: paneer_tikka once in each, and butter_naan twice in the second.
        // The bill must therefore merge paneer into a count of 2.
        OrderingDineEndpoints.tables.getValue(7).orders += listOf(order("dine_7_1", "paneer_tikka" to 1), order("dine_7_2", "paneer_tikka" to 1, "butter_naan" to 2))
        val fragment = open(7)
        await { fragment.billList!!.childCount == 3 }
        // Each row is a LinearLayout whose first child is the label and second the amount, joined
        // here with a space.
        val rows = (0 until 3).map { i -> (fragment.billList!!.getChildAt(i) as LinearLayout).let { (it.getChildAt(0) as TextView).text.toString() + " " + (it.getChildAt(1) as TextView).text } }
        // Two dish rows plus Total make three children, and 480.00 + 120.00 = 600.00.
        assertEquals(listOf("Paneer Tikka × 2 ₹480.00", "Butter Naan × 2 ₹120.00", "Total ₹600.00"), rows)
        assertEquals(View.VISIBLE, fragment.cartButtonContainer!!.visibility)
        // The pay bar keeps to the screen's foot, below the bill's last row.
        val bar = fragment.cartButtonContainer!!
        layOut(fragment)
        // The bar's bottom must equal the content view's bottom, so it sits at the foot of the
        // screen.
        assertEquals(bottomOf(fragment.requireActivity().findViewById(android.R.id.content)), bottomOf(bar))
        // The last bill row must end at or above the bar's top, so the bar never covers it.
        assertTrue(bottomOf(fragment.billList!!.getChildAt(2)) <= topOf(bar))

        // The pay tap sends a payment that the server leaves unpaid, which shows the failure view
        // and relabels the button.
        fragment.cartButton!!.button.performClick()
        await { fragment.paymentFailureView!!.visibility == View.VISIBLE }
        assertEquals("Retry payment", fragment.cartButton!!.button.text.toString())
        layOut(fragment)
        assertTrue(bottomOf(fragment.paymentFailureView!!) <= topOf(bar))
        fragment.paymentRetryButton!!.performClick()
        // The retry hides the failure view at once, before any answer arrives; the view returns
        // when the repeated payment also stays unpaid.
        assertEquals(View.GONE, fragment.paymentFailureView!!.visibility)
        await { fragment.paymentFailureView!!.visibility == View.VISIBLE }
    }

    @Test
    fun aRestaurantWithoutATableShowsTheRefusal() {
        // Restaurant 5 has no open table, so the server refuses and neither a bill nor a pay bar
        // is shown.
        val fragment = open(5)
        await { fragment.messageView!!.text.toString() == "No table is open at this restaurant" }
        assertEquals(0, fragment.billList!!.childCount)
        assertEquals(View.GONE, fragment.cartButtonContainer!!.visibility)
    }
}
