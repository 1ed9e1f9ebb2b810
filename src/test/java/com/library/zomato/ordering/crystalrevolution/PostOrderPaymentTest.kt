/*
 * Drives PostOrderPaymentApiImpl over a Retrofit service that CommonsKitHelper builds against the
 * server AppServerRule runs. The await helper bridges each suspend call to the test thread. The
 * status check reuses the payment id that submit returned, so it relies on the server keeping that
 * id between the two calls.
 */
package com.library.zomato.ordering.crystalrevolution

import android.os.Looper
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentApiImpl
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppServerRule

/** Paying for a placed order through the server stand-in: the payment is taken and stays unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PostOrderPaymentTest {

    @get:Rule
    val server = AppServerRule()

    /** Runs [block] off the main thread while the main looper delivers Retrofit's callbacks. */
    private fun <T> await(block: suspend () -> T): T {
        // Running on Dispatchers.IO keeps this thread free to idle the main looper; running the
        // block here would block the callbacks it waits for.
        val result: Deferred<T> = CoroutineScope(Dispatchers.IO).async { block() }
        // Polls for at most ten seconds; after that the loop ends even if the Deferred is still
        // running.
        val end = System.currentTimeMillis() + 10_000
        while (!result.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // getCompleted is experimental, hence the opt-in suppression; it throws if the Deferred
        // has not finished and rethrows the block's own failure.
        @Suppress("OPT_IN_USAGE")
        return result.getCompleted()
    }

    /**
     * Lazy, so the service is built on first use inside a test, while AppServerRule is active.
     */
    private val api by lazy { PostOrderPaymentApiImpl(CommonsKitHelper.createService(PostOrderPaymentService::class.java)) }

    @Test
    fun submittedPaymentStaysUnpaid() {
        val submitted = await { api.submitPayment(hashMapOf("order_id" to "77", "amount" to "250")) }
        assertEquals("success", submitted.status)
        // The id from submit is fed back, so this line fails with a null pointer if submit
        // returned no id.
        val status = await { api.getPaymentStatus(hashMapOf("payment_id" to submitted.paymentId!!)) }
        assertEquals("unpaid", status.paymentStatus)
    }

    @Test
    fun paymentWithoutOrderOrUnknownIsRefused() {
        // A submit without order_id and a lookup of pay_0, an id no submit here produced, both
        // return status failed instead of throwing.
        assertEquals("failed", await { api.submitPayment(hashMapOf("amount" to "250")) }.status)
        assertEquals("failed", await { api.getPaymentStatus(hashMapOf("payment_id" to "pay_0")) }.status)
    }
}
