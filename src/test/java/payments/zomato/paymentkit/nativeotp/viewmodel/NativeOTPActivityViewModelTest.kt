/*
 * Tests NativeOTPActivityViewModel on its own, without an activity. One test submits an OTP to
 * AppServer and polls the main looper until statusObj is set. The others drive validateOtp and
 * startTimer and move the looper's clock to watch otpValid, timerText and resendEnabled change.
 * Only the submission test starts the server, while @After calls stop after every test.
 */
package payments.zomato.paymentkit.nativeotp.viewmodel

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.zomato.paymentkit.nativeotp.utils.NativeOTPInitModel
import server.AppServer
import java.time.Duration

/** The native bank OTP screen's model: the OTP rule, the resend timer, and a submission that stays unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NativeOTPActivityViewModelTest {

    @After
    fun stopServer() {
        AppServer.stop()
    }

    @Test
    fun submittedOtpGoesThroughTheProcessorAndThePaymentStaysUnpaid() {
        AppServer.start()
        val vm = NativeOTPActivityViewModel()
        vm.nativeOTPInitModel = NativeOTPInitModel(orderId = "o1", transactionId = "t1", trackId = "k1")
        vm.submitOtp("123456")
        // loading is already true when submitOtp returns, before any reply is handled; the check
        // after the wait shows it back at false.
        assertEquals(true, vm.loading.value)
        val end = System.currentTimeMillis() + 10_000
        // statusObj stays null until the answer reaches the main thread; the loop idles the looper
        // every 10 ms for up to 10 s.
        while (vm.statusObj.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The cast fails on any other status subtype, so this line also checks the kind of answer,
        // not just its text.
        assertEquals("Payment not completed", (vm.statusObj.value as NativeOTPStatusObj.MessageStatus).message)
        assertEquals(false, vm.loading.value)
    }

    @Test
    fun otpOfFourToTenCharactersIsValidAndResendOpensAfterThirtySeconds() {
        val vm = NativeOTPActivityViewModel()
        // Four is the shortest valid length: 123 fails and 1234 passes.
        vm.validateOtp("123")
        assertFalse(vm.otpValid.value!!)
        vm.validateOtp("1234")
        assertTrue(vm.otpValid.value!!)

        vm.startTimer()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(false, vm.resendEnabled.value)
        // Three seconds into the countdown the remaining time is in the twenties, so only the 00:2
        // prefix is checked rather than an exact second.
        assertTrue(vm.timerText.value!!.startsWith("00:2"))
        // 3 + 28 = 31 s in all, past the countdown, so resend opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(28))
        assertEquals(true, vm.resendEnabled.value)
    }

    /** Each countdown run out uses one of five resends; once all are used, the next start opens resend at once, with no countdown. */
    @Test
    fun afterFiveCountdownsResendOpensWithoutWaiting() {
        val vm = NativeOTPActivityViewModel()
        val looper = shadowOf(Looper.getMainLooper())
        repeat(5) {
            vm.startTimer()
            // idle() runs what startTimer posted without moving the clock, so each run is checked
            // at its own time zero with resend still shut.
            looper.idle()
            assertEquals(false, vm.resendEnabled.value)
            looper.idleFor(Duration.ofSeconds(31))
            assertEquals(true, vm.resendEnabled.value)
        }
        // The sixth start comes after five full countdowns, so resend opens at once and timerText
        // is left empty.
        vm.startTimer()
        looper.idle()
        assertEquals(true, vm.resendEnabled.value)
        assertEquals("", vm.timerText.value)
    }
}
