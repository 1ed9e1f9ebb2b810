/*
 * Opens InstructionsFragment for an order the test first places on the server through
 * CrystalEndpoints, then types a note and saves it. The save button is disabled until the note
 * input holds text. After the tap, the test idles the main looper in 10 ms steps for up to 10 s
 * until the activity is finishing. It then checks the order's stored instructions and that the
 * error view stayed hidden.
 */
package com.library.zomato.ordering.instructions.view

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
import server.CrystalEndpoints
import testsupport.AppServerRule

/** The instructions page: a typed note is saved for the order, and the page then closes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class InstructionsFragmentTest {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun aTypedNoteIsSavedForTheOrderAndThePageCloses() {
        // The order id matches the one passed to newInstance, so the save lands on this order.
        val order = CrystalEndpoints.placeOrder("tab_4", "Bistro")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = InstructionsFragment.newInstance("tab_4")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertFalse(fragment.saveButton.isEnabled)

        fragment.noteInput.setText("Less spicy")
        assertTrue(fragment.saveButton.isEnabled)
        fragment.saveButton.performClick()

        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("Less spicy"), order.instructions.map { it.get("text").asString })
        assertEquals(View.GONE, fragment.errorView.visibility)
    }
}
