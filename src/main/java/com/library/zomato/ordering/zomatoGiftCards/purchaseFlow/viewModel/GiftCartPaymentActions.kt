/*
 * Payment side of the gift cart flow: it extends the payments kit's helper callback and
 * interaction interfaces and adds order placement, payment instrument state, currency, recipient
 * name and one-shot events for actions and closing.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import androidx.lifecycle.LiveData

import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftPlaceOrderRequestData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.library.paymentskit.PaymentsHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.GenericCartButton

import kotlinx.coroutines.CoroutineScope

import payments.zomato.paymentkit.basePaymentHelper.BasePaymentHelperCallback
import payments.zomato.paymentkit.basePaymentHelper.BasePaymentHelperInteraction
import payments.zomato.paymentkit.models.PaymentInstrument

interface GiftCartPaymentActions : BasePaymentHelperCallback, BasePaymentHelperInteraction {
    fun handleCheckoutCompleted()
    /**
     * SingleLiveEvent is for values consumed once, such as actions, rather than lasting state.
     */
    fun getActionItemLiveEvent(): SingleLiveEvent<ActionItemData?>
    fun getPaymentsHelper(): PaymentsHelper?
    fun getPaymentInstrument(): PaymentInstrument?
    fun setPaymentInstrument(paymentInstrument: PaymentInstrument)
    fun getCloseLiveEvent(): SingleLiveEvent<Void?>
    fun getCartButtonDataLD(): LiveData<GenericCartButton.GenericCartButtonData?>
    fun resetState()
    fun placeOrder(data: GiftPlaceOrderRequestData?)
    /**
     * Unlike getCurrency on the page contract, this returns a non-null String.
     */
    fun getCurrencyCode(): String
    fun setRecipientName(recipientName: String?)
    fun attachScope(coroutineScope: CoroutineScope)
}
