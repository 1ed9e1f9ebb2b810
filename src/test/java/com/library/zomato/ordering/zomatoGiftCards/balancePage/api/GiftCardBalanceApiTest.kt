/*
 * Starts AppServer and seeds one card with its pin and value. It then drives GiftCardBalanceApi's
 * claim and balance calls through a Retrofit service, using full URLs built from the server's
 * base. A claim must succeed only with the right pin and only once, and the balance page header
 * then shows the claimed amount. stopServer runs after every test, including one whose assertion
 * fails.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.api

import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer
import server.GiftCardEndpoints

/** Claiming a gift card and reading the balance through GiftCardBalanceApi. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GiftCardBalanceApiTest {

    @After
    fun stopServer() {
        AppServer.stop()
    }

    @Test
    fun cardIsClaimedOnceWithItsPinAndTheBalanceGrows() {
        val base = AppServer.start()
        // The key is the card number, and the value pairs its pin with its amount, here 500.0.
        GiftCardEndpoints.cards["1111-2222"] = "4321" to 500.0
        val api = RetrofitHelper.createService(GiftCardBalanceApi::class.java, null)
        fun claim(pin: String) = api.claimGiftCard(base + "gw/gift-cards/claim", hashMapOf("card_number" to "1111-2222", "pin" to pin)).execute().body()!!

        // A wrong pin is refused and leaves the card claimable, since the next call with the right
        // pin still succeeds.
        assertEquals("failed", claim("0000").status)
        assertEquals(500.0, claim("4321").response!!.balance!!, 0.0)
        // A second claim with the correct pin is refused, so a card adds to the balance at most
        // once.
        assertEquals("failed", claim("4321").status)
        val page = api.getGiftCardBalance(base + "gw/gift-cards/balance", hashMapOf()).execute().body()!!
        // The claimed 500.0 is shown with two decimals, giving "Balance 500.00".
        assertEquals("Balance 500.00", page.response!!.headerData!!.titleData!!.text)
    }
}
