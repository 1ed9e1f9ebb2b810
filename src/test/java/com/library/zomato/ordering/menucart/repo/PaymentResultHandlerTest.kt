/*
 * Prices a one-item cart with CartRepoImpl, then calls placeOrder and checks what the payment step
 * publishes through the repo's LiveData fields. MakePaymentWithRetry.answerWith decides the
 * payment outcome: with the Retry answer the order's payment status is polled and published, while
 * a Pending answer's Intent comes out through startActivityForResultLD and no status is published.
 * AppServer is started before and stopped after each test. The After hook sets the answer back to
 * Retry, so a Pending answer set by one test does not reach the next.
 */
package com.library.zomato.ordering.menucart.repo

import android.content.Intent
import android.os.Looper
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.models.DeliveryFlowType
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetry
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCompleteInfo
import server.AppServer

/** Placing the priced cart as an order and paying for it through PaymentResultHandler. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PaymentResultHandlerTest {

    @Before
    fun startServer() {
        AppServer.start()
    }

    @After
    fun stopServer() {
        MakePaymentWithRetry.answerWith(MakePaymentWithRetryCompleteInfo.Retry)
        AppServer.stop()
    }

    /**
     * Each test places its order from a cart that has already been priced: one selected item with
     * id 5, quantity 1 and unit_cost 99.0. The helper returns only after calculateCartLiveData
     * carries data, so placeOrder never runs against an unpriced cart.
     */
    private fun pricedRepo(): CartRepoImpl {
        val store = MenuCartSharedModelImpl(
            MenuCartInitModel(7, OrderType.DELIVERY, false, 0, 0, "test", false, false, true, false, false, null,
                null, null, false, "₹", "INR", false, DeliveryFlowType.DEFAULT, 1, null, null, null)
        )
        store.selectedItems["5"] = arrayListOf(OrderItem().apply { item_id = "5"; quantity = 1; unit_cost = 99.0 })
        return CartRepoImpl(store).also { it.calculateCart(); await { it.calculateCartLiveData.value?.data != null } }
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun anUnpaidPaymentIsRetriedAndTheOrderPolledStaysUnpaid() {
        val repo = pricedRepo()
        repo.placeOrder("99")
        // placeOrder returns before the payment flow finishes, so the test waits for the polled
        // status to be published.
        await { repo.orderPaymentStatusLD.value != null }

        assertEquals(true, repo.paymentStartedLD.value)
        assertNull(repo.pendingPaymentLD.value)
        assertEquals("unpaid", repo.orderPaymentStatusLD.value!!.data)
        // AppServer.state keeps what the client reported for order ord_1; the Retry answer left in
        // place by the After hook shows up here as retry.
        assertEquals("retry", AppServer.state["order.ord_1.reported"])
    }

    @Test
    fun aPendingPaymentOpensItsScreenAndPollsNothing() {
        val intent = Intent("pay")
        MakePaymentWithRetry.answerWith(MakePaymentWithRetryCompleteInfo.Pending(intent))
        val repo = pricedRepo()
        repo.placeOrder("99")
        await { repo.startActivityForResultLD.value != null }

        // The Pending Intent is forwarded unchanged, paired with request code 905.
        assertEquals(905, repo.startActivityForResultLD.value!!.second)
        assertEquals(intent, repo.startActivityForResultLD.value!!.first)
        // One more idle runs any main-thread work still queued, so a status poll started after the
        // Pending answer would already have set orderPaymentStatusLD before the assertNull below.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(repo.orderPaymentStatusLD.value)
    }
}
