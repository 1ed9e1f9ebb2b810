/*
 * Drives gift card checkout for GiftCartViewModelImpl, which attaches its scope, sets the pay
 * button total and calls placeOrder. placeOrder asks the repository to place the order, then
 * fetches that order's payment status. If either step fails, or the status is not "paid", it posts
 * a message for the page; otherwise it posts the server's success action and a close event.
 * placingOrderLD blocks a second order while one is in flight, and resetState clears it together
 * with the stored order id.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartPaymentStatusRequest
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftPlaceOrderRequestData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.library.paymentskit.PaymentsHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument
import java.lang.ref.WeakReference

/**
 * The gift cart's payment side: the pay button, placing the order and reading its payment state.
 * No payment SDK can be had here, so a placed order is never paid: its status comes back "unpaid"
 * and the page is told so.
 */
class GiftCartPaymentHelperImpl(
    private val contextRef: WeakReference<Context?>,
    private val repo: GiftCartRepository,
) : GiftCartPaymentActions {

    private val actionItemLiveEvent = SingleLiveEvent<ActionItemData?>()
    private val closeLiveEvent = SingleLiveEvent<Void?>()
    private val cartButtonDataLD = MutableLiveData<GenericCartButton.GenericCartButtonData?>()
    private var paymentInstrument: PaymentInstrument? = null
    private var recipientName: String? = null
    /**
     * Stays null until attachScope is called; without it placeOrder does nothing.
     */
    private var scope: CoroutineScope? = null

    /** What the page shows after a payment attempt (a failure's message). */
    val messageLiveEvent = SingleLiveEvent<String?>()
    /**
     * True from the start of placeOrder until the order fails, turns out unpaid, or completes.
     */
    val placingOrderLD = MutableLiveData(false)
    var orderId: String? = null
        private set

    override fun getActionItemLiveEvent(): SingleLiveEvent<ActionItemData?> = actionItemLiveEvent
    override fun getPaymentsHelper(): PaymentsHelper? = null
    override fun getPaymentInstrument(): PaymentInstrument? = paymentInstrument
    override fun setPaymentInstrument(paymentInstrument: PaymentInstrument) {
        this.paymentInstrument = paymentInstrument
    }
    override fun getCloseLiveEvent(): SingleLiveEvent<Void?> = closeLiveEvent
    override fun getCartButtonDataLD(): LiveData<GenericCartButton.GenericCartButtonData?> = cartButtonDataLD
    /**
     * Used as a prefix by the curator's format, so 500.0 shows as ₹500.00.
     */
    override fun getCurrencyCode(): String = "₹"
    override fun setRecipientName(recipientName: String?) {
        this.recipientName = recipientName
    }
    override fun attachScope(coroutineScope: CoroutineScope) {
        scope = coroutineScope
    }

    /** The pay button for [total], as text shown to pay. */
    fun setCartTotal(total: String?) {
        // A null total clears the button data. Otherwise, for "₹500.00" the title is that text and
        // the button reads "Pay ₹500.00".
        cartButtonDataLD.value = total?.let {
            GenericCartButton.GenericCartButtonData(title = TextData(text = it), buttonData = ButtonData().apply { text = "Pay $it" })
        }
    }

    override fun resetState() {
        placingOrderLD.value = false
        orderId = null
    }

    override fun handleCheckoutCompleted() {
        resetState()
        // Completion clears state first, then fires the close event with a null value, which the
        // page takes as its signal to finish.
        closeLiveEvent.value = null
    }

    /** Places the order, then reads whether it was paid. */
    override fun placeOrder(data: GiftPlaceOrderRequestData?) {
        val scope = scope ?: return
        if (placingOrderLD.value == true) return
        placingOrderLD.value = true
        scope.launch {
            val placed = runCatching { repo.placeOrder(data) }.getOrNull()
            // A thrown error becomes a null result, so it takes this path with the default
            // message.
            if (placed?.status != "success" || placed.orderId == null) {
                messageLiveEvent.value = placed?.message ?: "Could not place the order"
                resetState()
                return@launch
            }
            orderId = placed.orderId
            val status = runCatching { repo.fetchPaymentStatus(GiftCartPaymentStatusRequest(placed.orderId)) }.getOrNull()
            val response = status?.response
            if (response?.paymentStatus == "paid") {
                actionItemLiveEvent.value = response.successAction
                handleCheckoutCompleted()
            } else {
                messageLiveEvent.value = "Payment not completed"
                // Unlike a failed placement, this keeps the order id and drops only the in-flight
                // flag, so a later tap can place again.
                placingOrderLD.value = false
            }
        }
    }
}
