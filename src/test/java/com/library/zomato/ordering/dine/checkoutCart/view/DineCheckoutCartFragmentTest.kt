package com.library.zomato.ordering.dine.checkoutCart.view

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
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
        return activity.supportFragmentManager.fragments.first() as DineCheckoutCartFragment
    }

    private fun order(id: String, vararg items: Pair<String, Int>) =
        JsonObject().apply { addProperty("order_id", id); add("items", JsonObject().apply { items.forEach { addProperty(it.first, it.second) } }) }

    @Test
    fun theBillShowsEachDishOfThePlacedOrdersAndAPaymentStaysUnpaid() {
        OrderingDineEndpoints.tables.getValue(7).orders += listOf(order("dine_7_1", "paneer_tikka" to 1), order("dine_7_2", "paneer_tikka" to 1, "butter_naan" to 2))
        val fragment = open(7)
        await { fragment.billList!!.childCount == 3 }
        val rows = (0 until 3).map { i -> (fragment.billList!!.getChildAt(i) as LinearLayout).let { (it.getChildAt(0) as TextView).text.toString() + " " + (it.getChildAt(1) as TextView).text } }
        assertEquals(listOf("Paneer Tikka × 2 ₹480.00", "Butter Naan × 2 ₹120.00", "Total ₹600.00"), rows)
        assertEquals(View.VISIBLE, fragment.cartButtonContainer!!.visibility)

        fragment.cartButton!!.button.performClick()
        await { fragment.paymentFailureView!!.visibility == View.VISIBLE }
        assertEquals("Retry payment", fragment.cartButton!!.button.text.toString())
        fragment.paymentRetryButton!!.performClick()
        assertEquals(View.GONE, fragment.paymentFailureView!!.visibility)
        await { fragment.paymentFailureView!!.visibility == View.VISIBLE }
    }

    @Test
    fun aRestaurantWithoutATableShowsTheRefusal() {
        val fragment = open(5)
        await { fragment.messageView!!.text.toString() == "No table is open at this restaurant" }
        assertEquals(0, fragment.billList!!.childCount)
        assertEquals(View.GONE, fragment.cartButtonContainer!!.visibility)
    }
}
