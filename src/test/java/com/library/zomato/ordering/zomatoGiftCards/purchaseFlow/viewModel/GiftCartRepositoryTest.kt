/*
 * Calls GiftCartRepositoryImpl directly from a blocking coroutine against AppServer, through a
 * Retrofit service from RetrofitHelper. The test walks one purchase. A cart with an out-of-range
 * amount fails, and a valid cart returns its total. An order on that cart succeeds, its payment
 * reads unpaid, and an unknown order id fails.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.api.GiftCartApiService
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartPaymentStatusRequest
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartRequestData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftPlaceOrderRequestData
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer

/** A gift card bought through GiftCartRepositoryImpl: cart, order, and a payment that stays unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GiftCartRepositoryTest {

    @After
    fun stopServer() {
        AppServer.stop()
        // Reset to null after each test, undoing the assignment made at the test's start.
        kotlin.reflect.q.g = null
    }

    @Test
    fun cartIsPlacedAndItsPaymentStaysUnpaid() = runBlocking {
        // Started inside the test, so stopServer still stops it when an assertion below throws.
        AppServer.start()
        kotlin.reflect.q.g = Any()
        val repo = GiftCartRepositoryImpl(RetrofitHelper.createService(GiftCartApiService::class.java, "Zomato"))

        // 50.0 is outside the accepted amount range, so the body carries status failed.
        assertEquals("failed", repo.fetchCart(GiftCartRequestData("c1", 50.0, "hi"))!!.status)
        val cart = repo.fetchCart(GiftCartRequestData("c1", 500.0, "hi"))!!
        assertEquals(500.0, cart.totalAmount!!, 0.0)

        // The order is placed on the cart id returned just above.
        val order = repo.placeOrder(GiftPlaceOrderRequestData(cart.cartId, "card", "7"))!!
        assertEquals("success", order.status)
        assertEquals("unpaid", repo.fetchPaymentStatus(GiftCartPaymentStatusRequest(order.orderId))!!.response!!.paymentStatus)
        // An order id the server never issued gives status failed.
        assertEquals("failed", repo.fetchPaymentStatus(GiftCartPaymentStatusRequest("nope"))!!.status)
    }
}
