package com.library.zomato.ordering.orderForSomeOne.view

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.OrderingDineEndpoints
import testsupport.AppServerRule
import testsupport.await

/** Ordering for someone else: the contact sheet adds a contact (a nameless one is refused with the server's word) and picks it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OrderForSomeOneActivityTest {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun anAddedContactIsPickedAndANamelessOneShowsTheServersRefusal() {
        val activity = Robolectric.buildActivity(OrderForSomeOneActivity::class.java).setup().get()
        val sheet = activity.supportFragmentManager.findFragmentByTag("OrderForSomeOneFragment") as OrderForSomeOneFragment
        await { sheet.adapter!!.itemCount == 1 && sheet.bottomButton!!.visibility == View.VISIBLE }
        assertEquals("Ordering for someone else?", sheet.titleView!!.text.toString())
        assertEquals(false, sheet.bottomButton!!.isEnabled)

        sheet.phoneInput!!.setText("98000 00002")
        sheet.addButton!!.performClick()
        await { sheet.failureView!!.visibility == View.VISIBLE }
        assertEquals("Enter a name", sheet.failureView!!.text.toString())

        sheet.nameInput!!.setText("Ravi")
        sheet.addButton!!.performClick()
        await { OrderingDineEndpoints.contacts.size == 2 && sheet.viewModel!!.selectedContact?.name == "Ravi" }
        assertEquals("9800000002", OrderingDineEndpoints.contacts.last().phone)
        assertEquals(View.GONE, sheet.failureView!!.visibility)
        assertTrue(sheet.bottomButton!!.isEnabled)
        assertEquals("Continue", sheet.bottomButton!!.text.toString())
    }
}
