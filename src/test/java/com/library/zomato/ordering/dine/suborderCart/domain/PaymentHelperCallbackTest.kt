/*
 * Checks fetchDefaultPayment on DineSuborderCartPaymentHelperImpl against DefaultPayment, whose
 * answer each step sets with answerWith. After each fetch it reads the chosen instrument and the
 * title in the cart button LiveData.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payments.zomato.paymentkit.makePayment.DefaultPayment
import payments.zomato.paymentkit.models.DefaultPaymentInformation
import payments.zomato.paymentkit.models.PaymentInstrument
import retrofit2.Retrofit

/** The default-payment lookup's answers as the suborder cart's payment keeps them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PaymentHelperCallbackTest {

    /**
     * DefaultPayment's answer is shared state, so it is cleared after every test.
     */
    @After
    fun forgetDefault() {
        DefaultPayment.answerWith(null)
    }

    @Test
    fun aDefaultNamesThePayButtonAndOnlyAGivenInstrumentReplacesTheChosenOne() = runBlocking {
        val service = Retrofit.Builder().baseUrl("http://localhost/").build().create(PostOrderPaymentService::class.java)
        val helper = DineSuborderCartPaymentHelperImpl(service)
        val chosen = PaymentInstrument("card_1", "card")
        helper.selectedPaymentInstrument = chosen

        // With no answer set, the fetch still returns true and the button is titled card, from the
        // chosen instrument.
        assertTrue(helper.fetchDefaultPayment())
        assertTrue(helper.isDefaultPaymentFetched)
        assertEquals("card", helper.getCartButtonDataLD().value?.title?.text)

        DefaultPayment.answerWith(DefaultPaymentInformation("UPI"))
        assertTrue(helper.fetchDefaultPayment())
        // An answer without an instrument keeps the chosen instrument and only changes the button
        // title.
        assertSame(chosen, helper.selectedPaymentInstrument)
        assertFalse(helper.isFetchingDefaultPayment)
        assertEquals("UPI", helper.getCartButtonDataLD().value?.title?.text)

        // An answer that carries an instrument replaces the chosen one.
        DefaultPayment.answerWith(DefaultPaymentInformation("Wallet", PaymentInstrument("wallet_1", "wallet")))
        helper.fetchDefaultPayment()
        assertEquals("wallet_1", helper.selectedPaymentInstrument?.paymentMethodId)
    }
}
