/*
 * Holds the gift card cart page's state for GiftCartFragment. loadCart fetches the cart for the
 * current request, which is the constructor's unless updateCartRequest replaced it. It turns the
 * cart into rows through GiftCartCuratorImpl and sets the pay button total on
 * GiftCartPaymentHelperImpl. The rows are kept in cartItems, and the Void live data only signal
 * that something changed. Checkout hands the cart id and any chosen payment method to the helper's
 * placeOrder, which runs in this model's scope and whose messages come back as toasts.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartRequestData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftPlaceOrderRequestData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * The gift card cart page: loads the cart for the card being bought, shows its rows and pay
 * button, and checks out through the payment helper.
 */
class GiftCartViewModelImpl(
    private val repo: GiftCartRepository,
    private val curator: GiftCartCuratorImpl,
    val paymentHelper: GiftCartPaymentHelperImpl,
    private var cartRequest: GiftCartRequestData?,
) : ViewModel(), GiftCartViewModel {

    /**
     * Renames the property getter on the JVM, because it would otherwise have the same signature
     * as the getToastLiveData override below; the same holds for the loader.
     */
    @get:JvmName("toastLiveDataField")
    val toastLiveData = MutableLiveData<String?>()
    @get:JvmName("loaderLiveDataField")
    val loaderLiveData = MutableLiveData<Boolean?>()
    /**
     * These carry no value; setting null on them is only a signal to observers.
     */
    private val cartLiveData = MutableLiveData<Void?>()
    private val paymentLiveData = MutableLiveData<Void?>()
    private val checkoutLiveData = MutableLiveData<Void?>()
    private val cartItemsLiveData = MutableLiveData<Void?>()
    private val showAlertLiveEvent = SingleLiveEvent<Pair<AlertData, Boolean>>()
    var isLoading = false

    /** The cart the server made, and its rows. */
    var cartId: String? = null
        private set
    var cartItems: List<UniversalRvData> = emptyList()
        private set

    /** The payment helper's messages go to the page's toast. */
    private val messageForwarder = androidx.lifecycle.Observer<String?> { toastLiveData.value = it }

    /**
     * The helper's coroutines run in viewModelScope, so they end when this model is cleared; the
     * forever observer is removed in onCleared.
     */
    init {
        paymentHelper.attachScope(viewModelScope)
        paymentHelper.messageLiveEvent.observeForever(messageForwarder)
    }

    override fun getToastLiveData(): MutableLiveData<String?> = toastLiveData
    override fun getLoaderLiveData(): MutableLiveData<Boolean?> = loaderLiveData
    override fun getCartLiveData(): MutableLiveData<Void?> = cartLiveData
    override fun getPaymentLiveData(): MutableLiveData<Void?> = paymentLiveData
    override fun getCheckoutLiveData(): MutableLiveData<Void?> = checkoutLiveData
    override fun getCartItemsLiveData(): MutableLiveData<Void?> = cartItemsLiveData
    override fun getShowAlertLiveEvent(): LiveData<Pair<AlertData, Boolean>> = showAlertLiveEvent
    override fun getActionItemLiveEvent(): SingleLiveEvent<ActionItemData?> = paymentHelper.getActionItemLiveEvent()

    override fun updateCartRequest(data: GiftCartRequestData?) {
        cartRequest = data
    }

    /** Asks the server for the cart of the card and amount chosen. */
    override fun loadCart() {
        // A second call while a fetch is running is dropped; the flag is reset once a result or a
        // failure comes back.
        if (isLoading) return
        isLoading = true
        loaderLiveData.value = true
        viewModelScope.launch(GiftCartExceptionHandler(CoroutineExceptionHandler, this)) {
            val cart = runCatching { repo.fetchCart(cartRequest) }.getOrNull()
            isLoading = false
            loaderLiveData.value = false
            // Both a "success" status and a cart id are needed. A total of 500.0 gives the button
            // "₹500.00"; a missing total shows as ₹0.00.
            if (cart?.status == "success" && cart.cartId != null) {
                cartId = cart.cartId
                val currency = paymentHelper.getCurrencyCode()
                cartItems = curator.curateCart(cart, cartRequest, currency)
                paymentHelper.setCartTotal(curator.format(currency, cart.totalAmount ?: 0.0))
                // The rows are signalled in both branches, so the page always redraws: with the
                // new rows here, with none on failure.
                cartItemsLiveData.value = null
                cartLiveData.value = null
            } else {
                cartId = null
                cartItems = emptyList()
                paymentHelper.setCartTotal(null)
                // Uses the server's message if it sent one, else a fixed one.
                toastLiveData.value = cart?.message ?: "Could not load the cart"
                cartItemsLiveData.value = null
            }
        }
    }

    /** A failed load leaves no cart to pay for. postValue: this may run off the main thread. */
    fun clearCart() {
        cartId = null
        cartItems = emptyList()
        cartItemsLiveData.postValue(null)
    }

    /** The page found nothing to show: it loads again. */
    fun handleNoContent() = loadCart()

    override fun onCheckoutClicked() {
        // With no loaded cart the tap does nothing.
        val cartId = cartId ?: return
        val instrument = paymentHelper.getPaymentInstrument()
        checkoutLiveData.value = null
        // Without a chosen instrument, the method type and id are sent as null.
        paymentHelper.placeOrder(GiftPlaceOrderRequestData(cartId, instrument?.paymentMethodType, instrument?.paymentMethodId))
    }

    /** The page opens the payment method choice. */
    override fun onChangePaymentClicked() {
        paymentLiveData.value = null
    }

    /** A payment method chosen on the payment page comes back as its instrument. */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results, and results without a PaymentInstrument under
        // EXTRA_PAYMENT_INSTRUMENT, leave the current instrument as it is.
        if (resultCode != Activity.RESULT_OK) return
        val instrument = data?.getSerializableExtra(EXTRA_PAYMENT_INSTRUMENT) as? PaymentInstrument ?: return
        paymentHelper.setPaymentInstrument(instrument)
    }

    override fun handleActionItem(actionItemData: ActionItemData?, paired: Boolean) {
        // The paired flag is not used; the action goes out on the helper's action event.
        paymentHelper.getActionItemLiveEvent().value = actionItemData
    }

    override fun onCleared() {
        // Needed because observeForever ties the observer to no lifecycle; without this the helper
        // would keep holding this model's observer after it is cleared.
        paymentHelper.messageLiveEvent.removeObserver(messageForwarder)
        super.onCleared()
    }

    companion object {
        const val EXTRA_PAYMENT_INSTRUMENT = "payment_instrument"
    }
}
