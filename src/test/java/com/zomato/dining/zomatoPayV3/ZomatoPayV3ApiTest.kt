/*
 * Pays a restaurant bill through ZomatoPayV3Api against AppServer. The test builds a Retrofit
 * service, fetches the cart page, and tries a zero payment, which is refused. It then makes a full
 * payment and asks for the status of the order that payment returned. The server is started inside
 * the test and stopped by stopServer afterwards.
 */
package com.zomato.dining.zomatoPayV3

import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer

/** Paying a restaurant's bill through ZomatoPayV3Api: the cart, the payment, and a status that stays unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ZomatoPayV3ApiTest {

    /**
     * This runs after the test whether it passes or fails, so a failed assertion does not leave
     * the server running.
     */
    @After
    fun stopServer() {
        AppServer.stop()
    }

    /**
     * Wraps a literal JSON string as an application/json request body, which is the form each API
     * call here takes.
     */
    private fun body(json: String) = json.toRequestBody("application/json".toMediaType())

    @Test
    fun billIsPaidForButThePaymentStaysUnpaid() = runBlocking {
        AppServer.start()
        val api = RetrofitHelper.createService(ZomatoPayV3Api::class.java, null)

        // The cart for amount "450" must report a payableAmount of exactly 450.0. The second map
        // is passed alongside the request body.
        val cart = api.fetchCartPage(body("""{"res_id":"9","amount":"450"}"""), mapOf("source" to "dining"))!!
        assertEquals(450.0, cart.payableAmount!!, 0.0)
        // The same restaurant with amount "0" yields the status "failed" rather than an error.
        assertEquals("failed", api.makePayment(body("""{"res_id":"9","amount":"0"}"""))!!.status)

        val order = api.makePayment(body("""{"res_id":"9","amount":"450"}"""))!!
        assertEquals("success", order.status)
        // The status request is keyed by the orderID the successful payment returned. The test
        // expects "unpaid" even after that "success".
        val status = api.checkTransactionStatus(body("""{"order_id":"${order.orderID}"}"""))!!
        assertEquals("unpaid", status.paymentStatus)
    }
}
