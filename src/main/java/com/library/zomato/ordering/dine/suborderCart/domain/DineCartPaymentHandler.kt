/*
 * Contract for the suborder cart's payment flow. A coroutine scope is attached and payment extras
 * are set. Checkout, SDK launch, retry, clearing and activity results are then driven through it.
 * Cart-button state and the cancellation, failure, success, blocker and activity-result events are
 * exposed as LiveData for the screen to observe.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import android.content.Intent
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentSdkData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.snippets.GenericCartButton
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.models.PaymentInstrument

interface DineCartPaymentHandler {
    /**
     * Supplies the scope in which the handler's coroutines are meant to run.
     */
    fun attachScope(scope: CoroutineScope)

    fun setPaymentExtras(paymentExtras: HashMap<String, Any>)

    fun getCartButtonDataLD(): LiveData<GenericCartButton.GenericCartButtonData>

    fun getPaymentCancelledLD(): SingleLiveEvent<Void>

    fun getPaymentFailureLD(): SingleLiveEvent<DineCartPaymentFailureUIData>

    fun getPaymentSuccessfulLD(): SingleLiveEvent<String>

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onPaymentInitiated()

    fun isPaymentInProgress(): Boolean

    fun canRetryPayment(): Boolean

    fun getSelectedPaymentInstrument(): PaymentInstrument?

    fun getBlockerLD(): SingleLiveEvent<BlockerData>

    fun onCheckoutClicked()

    /**
     * Suspends until it finishes and returns a Boolean; the SDK data may be null.
     */
    suspend fun launchPaymentSdk(dinePaymentSdkData: DinePaymentSdkData?): Boolean

    fun clearPaymentState()

    fun getActivityResultLD(): SingleLiveEvent<Pair<Intent, Int>>

    fun retryPayment()
}
