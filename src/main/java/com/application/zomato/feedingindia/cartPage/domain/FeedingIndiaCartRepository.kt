package com.application.zomato.feedingindia.cartPage.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.data.model.FeedingIndiaCartResponse
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.button.ButtonData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The donation cart: prices the donation of [params] (campaign and amount) on the server and pays
 * it. The cart button's data, its error text and whether a payment runs are kept as LiveData for
 * the cart page.
 */
class FeedingIndiaCartRepository(
    val params: HashMap<String, String>,
    private val api: FeedingIndiaCartApi = RetrofitHelper.createService(FeedingIndiaCartApi::class.java, null)
) {
    private val cartButtonDataLD = MutableLiveData<ButtonData?>()
    private val cartButtonError = MutableLiveData<String>()
    val paymentInProgressLD = MutableLiveData<Boolean>()
    val paymentFailedLD = MutableLiveData<Boolean>()

    /** Where the payment jobs run: the cart's view model scope, with its exception handler. */
    var scope: CoroutineScope? = null

    fun getCartButtonDataLD(): LiveData<ButtonData?> = cartButtonDataLD

    fun getCartButtonError(): LiveData<String> = cartButtonError

    /** Prices the donation; a refused cart is an error of the cart page. */
    suspend fun fetchCart() {
        val cart = api.getCart(params)
        if (cart.status != "success") throw IllegalStateException(cart.message ?: "cart refused")
        cartButtonError.postValue("")
        cartButtonDataLD.postValue(cart.button)
    }

    /** Pays the donation. A payment the server does not mark paid fails with its message. */
    fun makePayment() {
        paymentFailedLD.value = false
        paymentInProgressLD.value = true
        scope?.launch {
            try {
                val result = api.makePayment(params)
                if (result.status == "success" && result.paymentStatus == "paid") {
                    cartButtonError.postValue("")
                } else {
                    cartButtonError.postValue(result.message.orEmpty())
                    paymentFailedLD.postValue(true)
                }
            } finally {
                paymentInProgressLD.postValue(false)
            }
        }
    }

    fun retryPayment() = makePayment()

    /** A new payment method is chosen: the failed payment's error is dropped until the next try. */
    fun onChangePaymentClicked() {
        paymentFailedLD.value = false
        cartButtonError.value = ""
    }
}
