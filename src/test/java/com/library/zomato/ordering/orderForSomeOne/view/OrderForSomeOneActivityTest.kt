/*
 * Exercises the order-for-someone-else sheet against the local server run by AppServerRule.
 * openSheet starts OrderForSomeOneActivity, finds the sheet by tag, and waits for the first load:
 * one row and a visible bottom button. The row helpers read the list's drawn children in on-screen
 * order. In each row the first child is a CheckedTextView with name, number and tick, and the
 * second is a ZButton. add fills both inputs and clicks Add. The tests cover adding, picking,
 * Continue, a blank-name refusal, deleting, and the verify button.
 */
package com.library.zomato.ordering.orderForSomeOne.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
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
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.zomato.ui.atomiclib.atom.ZButton
import server.AppServer
import server.OrderingDineEndpoints
import testsupport.AppServerRule
import testsupport.await

/**
 * Ordering for someone else: the contact sheet lists and picks each contact added, keeps a pick through Continue, shows the
 * server's refusal of a nameless one, deletes an added contact by its button, and verifies the user's own number by its.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OrderForSomeOneActivityTest {

    /**
     * The rule runs the server the sheet's requests reach. The delete test reads
     * OrderingDineEndpoints.contacts to see what that server still holds.
     */
    @get:Rule
    val server = AppServerRule()

    private fun openSheet(): OrderForSomeOneFragment {
        val activity = Robolectric.buildActivity(OrderForSomeOneActivity::class.java).setup().get()
        val sheet = activity.supportFragmentManager.findFragmentByTag("OrderForSomeOneFragment") as OrderForSomeOneFragment
        // The first load gives one row, the user's own number, and shows the bottom button. Every
        // test starts from this single row.
        await { sheet.adapter!!.itemCount == 1 && sheet.bottomButton!!.visibility == View.VISIBLE }
        return sheet
    }

    /** The list's drawn rows, top to bottom. */
    private fun rowLayouts(sheet: OrderForSomeOneFragment): List<ViewGroup> {
        // Pending main-thread work runs first, so the list has laid out its latest data before its
        // children are read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = sheet.requireView() as ViewGroup
        val list = (0 until root.childCount).map { root.getChildAt(it) }.first { it is RecyclerView } as RecyclerView
        // Only children with height count, sorted by top. Views that are attached but not drawn
        // are skipped, and the order is the screen's rather than the child index.
        return (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }.filter { it.height > 0 }.sortedBy { it.top }
    }

    /** Each drawn row's name, number and radio. */
    private fun rowViews(sheet: OrderForSomeOneFragment) = rowLayouts(sheet).map { it.getChildAt(0) as CheckedTextView }

    /** Each drawn row's button. */
    private fun rowButtons(sheet: OrderForSomeOneFragment) = rowLayouts(sheet).map { it.getChildAt(1) as ZButton }

    /** Each row's text and whether its radio is ticked. */
    private fun rows(sheet: OrderForSomeOneFragment) = rowViews(sheet).map { it.text.toString() to it.isChecked }

    private fun add(sheet: OrderForSomeOneFragment, name: String, phone: String) {
        sheet.nameInput!!.setText(name)
        sheet.phoneInput!!.setText(phone)
        sheet.addButton!!.performClick()
    }

    @Test
    fun eachAddedContactIsListedAndPickedAndAPickOutlastsContinue() {
        val sheet = openSheet()
        assertEquals("Ordering for someone else?", sheet.titleView!!.text.toString())
        // With only the user's own row, nothing is picked, so Continue starts disabled.
        assertFalse(sheet.bottomButton!!.isEnabled)

        // The number typed with a space comes back as 9800000002. Rows show digits only, and the
        // newly added contact is the ticked one.
        add(sheet, "Meera Nair", "98000 00002")
        await { rows(sheet).size == 2 }
        assertEquals(listOf("Asha\n9800000001" to false, "Meera Nair\n9800000002" to true), rows(sheet))
        assertEquals("", sheet.nameInput!!.text.toString())
        // A +91 prefix is dropped as well, and the newest contact takes the tick from the previous
        // one.
        add(sheet, "Rohan Das", "+91 98000 00003")
        await { rows(sheet).size == 3 }
        assertEquals(listOf("Asha\n9800000001" to false, "Meera Nair\n9800000002" to false, "Rohan Das\n9800000003" to true), rows(sheet))

        // Clicking a row's CheckedTextView moves the single tick to that row and enables Continue.
        rowViews(sheet)[1].performClick()
        assertEquals(listOf(false, true, false), rows(sheet).map { it.second })
        assertTrue(sheet.bottomButton!!.isEnabled)
        assertEquals("Continue", sheet.bottomButton!!.text.toString())

        // Continue sends /order/contacts again. Together with the first load that makes two such
        // requests, and the pick survives the reload.
        sheet.bottomButton!!.performClick()
        await { sheet.viewModel!!.loadingLiveData.value == false }
        assertEquals(2, AppServer.received.count { it.path == "/order/contacts" })
        assertEquals(listOf("Asha\n9800000001" to false, "Meera Nair\n9800000002" to true, "Rohan Das\n9800000003" to false), rows(sheet))
        assertTrue(sheet.bottomButton!!.isEnabled)
    }

    @Test
    fun aBlankNameShowsTheServersRefusal() {
        val sheet = openSheet()
        // A name made of spaces is still sent. The refusal text comes from the server, and no row
        // is added.
        add(sheet, "  ", "98000 00002")
        await { sheet.failureView!!.visibility == View.VISIBLE }
        assertEquals("Enter a name", sheet.failureView!!.text.toString())
        // A height above zero checks that the failure text takes up room, not only that it is
        // flagged VISIBLE.
        assertTrue(sheet.failureView!!.height > 0)
        assertEquals(listOf("Asha\n9800000001" to false), rows(sheet))
        assertFalse(sheet.bottomButton!!.isEnabled)
    }

    @Test
    fun anAddedContactsDeleteButtonRemovesItAndLeavesNoContactPicked() {
        val sheet = openSheet()
        add(sheet, "Meera Nair", "9811122334")
        await { rows(sheet).size == 2 }
        add(sheet, "Rohan Das", "9876543210")
        await { rows(sheet).size == 3 }
        val buttons = rowButtons(sheet)
        // The user's own row shows Verify, and each added contact shows Delete.
        assertEquals(listOf("Verify", "Delete", "Delete"), buttons.map { it.text.toString() })
        val rohan = rowLayouts(sheet)[2]
        // The third row's button sits right of its text, inside the row, and has a real height, so
        // it is on screen to tap.
        assertTrue(buttons[2].left >= rohan.getChildAt(0).right && buttons[2].right <= rohan.width && buttons[2].height > 0)
        assertTrue(sheet.bottomButton!!.isEnabled)

        // Deleting the ticked contact leaves no row ticked, so Continue turns off. The server's
        // list loses the contact too.
        buttons[2].performClick()
        await { rows(sheet).size == 2 }
        assertEquals(listOf("Asha\n9800000001" to false, "Meera Nair\n9811122334" to false), rows(sheet))
        assertEquals(listOf("Asha", "Meera Nair"), OrderingDineEndpoints.contacts.map { it.name })
        assertFalse(sheet.bottomButton!!.isEnabled)
    }

    @Test
    fun theUsersOwnUnverifiedNumberHeadsTheListAndItsVerifyButtonOpensPhoneVerification() {
        val sheet = openSheet()
        // single() asserts that a freshly opened sheet has exactly one button, the own-number
        // row's.
        val verify = rowButtons(sheet).single()
        assertEquals("Verify", verify.text.toString())
        verify.performClick()
        // The started intent must target phone verification. The list itself stays unchanged.
        val started = shadowOf(sheet.requireActivity()).nextStartedActivity
        assertEquals(PhoneVerificationActivity::class.java.name, started.component!!.className)
        assertEquals(listOf("Asha\n9800000001" to false), rows(sheet))
    }
}
