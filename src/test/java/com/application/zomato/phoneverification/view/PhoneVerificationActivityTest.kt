/*
 * A Robolectric test of PhoneVerificationActivity, opened with a number and an ISD code in its
 * extras. It finds the activity's one PhoneVerificationFragment and drives its number field and
 * send button through send. send clears the message, types a number, clicks send, then runs the
 * main looper until a message appears or 10 seconds pass, and returns the text for comparison.
 * ProfileEndpoints.sentOtps then shows which full numbers a code went to.
 */
package com.application.zomato.phoneverification.view

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ProfileEndpoints
import testsupport.AppServerRule

/** Verifying a phone number: a code goes to a full number; a short one is refused with the server's message. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PhoneVerificationActivityTest {

    @get:Rule
    val server = AppServerRule()

    private fun send(page: PhoneVerificationFragment, number: String): String {
        // Clearing first makes an empty message mean "no answer yet", so a message from an earlier
        // send cannot end the loop early.
        page.messageView!!.text = ""
        page.numberInput!!.setText(number)
        page.sendButton!!.performClick()
        // A wall-clock deadline of 10 s: if no message comes, the loop ends and the empty text
        // fails the assertion instead of hanging.
        val end = System.currentTimeMillis() + 10_000
        while (page.messageView!!.text.isEmpty() && System.currentTimeMillis() < end) {
            // Sleeping gives background work time to post its result, and idle then runs whatever
            // reached the main looper.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return page.messageView!!.text.toString()
    }

    @Test
    fun aCodeGoesToAFullNumberAndAShortOneIsRefused() {
        // The extras prefill the field with "98765" and supply 91, which the reply shows as "+91 "
        // before the number.
        val intent = Intent(RuntimeEnvironment.getApplication(), PhoneVerificationActivity::class.java)
            .putExtra("PHONE_NUMBER_BUNDLE_KEY", "98765").putExtra("PHONE_NUMBER_ISD_BUNDLE_KEY", "91")
        val activity = Robolectric.buildActivity(PhoneVerificationActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PhoneVerificationFragment>().single()
        assertEquals("98765", page.numberInput!!.text.toString())

        assertEquals("Enter a valid phone number", send(page, "98765"))
        assertEquals("Code sent to +91 9876543210", send(page, "9876543210"))
        // Only the ten-digit number is a key, so the refused send stored nothing.
        assertEquals(setOf("+91 9876543210"), ProfileEndpoints.sentOtps.keys)
    }
}
