/*
 * Drives the OTP activity end to end under Robolectric against AppServer. It launches the activity
 * with an init model in its intent and types short and valid OTPs to toggle the verify button. It
 * then submits, polls the main looper until the error text shows, checks the OTP the server
 * received and moves the clock on past the resend countdown. The @After hook stops the server even
 * when an assertion fails.
 */
package payments.zomato.paymentkit.nativeotp.view

import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.zomato.paymentkit.nativeotp.utils.NativeOTPInitModel
import server.AppServer
import java.time.Duration

/** The bank OTP page: verify opens for a 4-to-10-digit OTP, the payment stays unpaid, resend opens after the countdown. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NativeOTPActivityTest {

    @After
    fun stopServer() {
        AppServer.stop()
    }

    @Test
    fun otpIsVerifiedThroughTheProcessorAndResendOpensAfterTheCountdown() {
        AppServer.start()
        // The init model travels as an intent extra under EXTRA_INIT_MODEL; setup() takes the
        // activity through create, start and resume, so its views exist before the checks.
        val intent = Intent(RuntimeEnvironment.getApplication(), NativeOTPActivity::class.java)
            .putExtra(NativeOTPActivity.EXTRA_INIT_MODEL, NativeOTPInitModel(orderId = "o1", transactionId = "t1", trackId = "k1"))
        val activity = Robolectric.buildActivity(NativeOTPActivity::class.java, intent).setup().get()

        // Three digits is below the four-digit minimum, so verify stays off; six digits falls
        // inside 4 to 10.
        activity.otpInput.setText("123")
        assertFalse(activity.verifyButton!!.isEnabled)
        activity.otpInput.setText("123456")
        assertTrue(activity.verifyButton!!.isEnabled)

        activity.verifyButton!!.button.performClick()
        // The reply is handled off this thread, so the loop alternates draining the main looper
        // and sleeping 10 ms, giving up after 10 s; a timeout then shows as a mismatch in the next
        // assert.
        val end = System.currentTimeMillis() + 10_000
        while (activity.errorText.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("Payment not completed", activity.errorText.text.toString())
        // Takes the text between "otp":" and the next quote in the payload form field of the last
        // complete_payment request, so a payload holding "otp":"123456" yields 123456.
        assertEquals("123456", AppServer.received.last { it.path.endsWith("complete_payment") }.form["payload"]!!.substringAfter("\"otp\":\"").substringBefore("\""))
        assertFalse(activity.isFinishing)

        assertFalse(activity.resendButton.isEnabled)
        // idleFor moves the paused main looper's clock on 31 s and runs the countdown's posted
        // steps as they fall due, so resend opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(activity.resendButton.isEnabled)
    }
}
