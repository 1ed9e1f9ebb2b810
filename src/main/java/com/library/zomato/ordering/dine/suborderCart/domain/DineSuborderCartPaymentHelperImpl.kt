/*
 * Tracks a payment's state in two flags, whether one is running and whether the last one failed.
 * Every change of state rebuilds the pay button into cartButtonDataLD. launchPaymentSdk first
 * awaits the default-method lookup if it has not run. It then marks a payment as running and
 * submits the order's payment. It reads that payment's status and publishes either the order id or
 * a failure whose retry reruns the same data. attachScope must be called before onCheckoutClicked
 * or retryPayment, since both launch on the stored scope.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentService
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentSdkData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.snippets.GenericCartButton
import java.util.HashMap
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.FormBody
import payments.zomato.paymentkit.makePayment.DefaultPayment
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * The suborder cart's payment: the pay button names the payment method (the user's default,
 * looked up once before the first payment), and a payment submits the order's payment and reads
 * its status. No money moves here, so a payment comes back unpaid: the failure strip offers a
 * retry.
 */
class DineSuborderCartPaymentHelperImpl(private val paymentService: PostOrderPaymentService) : DineCartPaymentHandler {

    /**
     * While true, refreshPaymentState shows the fetching title and disables the button, and
     * onCheckoutClicked starts no second lookup.
     */
    var isFetchingDefaultPayment = false
    /**
     * Once true, neither onCheckoutClicked nor launchPaymentSdk starts another lookup.
     */
    var isDefaultPaymentFetched = false
    /**
     * Wins over the selected instrument's method type as the button's title.
     */
    var defaultPaymentDetails: String? = null
    /**
     * Renames the property's generated getter so it does not clash with the explicit
     * getSelectedPaymentInstrument() override below.
     */
    @get:JvmName("selectedPaymentInstrumentValue")
    var selectedPaymentInstrument: PaymentInstrument? = null

    /**
     * Both flags feed canRetryPayment and the button's label and enabled state.
     */
    private var paymentInProgress = false
    private var lastPaymentFailed = false
    /**
     * Kept so a retry resends the same order; clearPaymentState drops it.
     */
    private var lastSdkData: DinePaymentSdkData? = null
    /**
     * Null until attachScope, and launches on a null scope do nothing.
     */
    private var scope: CoroutineScope? = null
    private var paymentExtras: HashMap<String, Any> = HashMap()

    /**
     * Plain LiveData, so a new observer gets the latest button at once; the rest are single events
     * delivered once.
     */
    private val cartButtonDataLD = MutableLiveData<GenericCartButton.GenericCartButtonData>()
    private val paymentCancelledLD = SingleLiveEvent<Void>()
    private val paymentFailureLD = SingleLiveEvent<DineCartPaymentFailureUIData>()
    private val paymentSuccessfulLD = SingleLiveEvent<String>()
    private val blockerLD = SingleLiveEvent<BlockerData>()
    private val activityResultLD = SingleLiveEvent<Pair<Intent, Int>>()

    override fun attachScope(scope: CoroutineScope) {
        this.scope = scope
    }

    override fun setPaymentExtras(paymentExtras: HashMap<String, Any>) {
        this.paymentExtras = paymentExtras
    }

    override fun getCartButtonDataLD(): LiveData<GenericCartButton.GenericCartButtonData> = cartButtonDataLD
    override fun getPaymentCancelledLD(): SingleLiveEvent<Void> = paymentCancelledLD
    override fun getPaymentFailureLD(): SingleLiveEvent<DineCartPaymentFailureUIData> = paymentFailureLD
    override fun getPaymentSuccessfulLD(): SingleLiveEvent<String> = paymentSuccessfulLD
    override fun getBlockerLD(): SingleLiveEvent<BlockerData> = blockerLD
    override fun getActivityResultLD(): SingleLiveEvent<Pair<Intent, Int>> = activityResultLD
    override fun getSelectedPaymentInstrument(): PaymentInstrument? = selectedPaymentInstrument

    /** A payment page that comes back without success cancels the payment in progress. */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a failed result for this request code, while a payment runs, cancels it; any other
        // result is ignored.
        if (requestCode == REQUEST_CODE_PAYMENT && resultCode != Activity.RESULT_OK && paymentInProgress) {
            paymentInProgress = false
            refreshPaymentState()
            paymentCancelledLD.call()
        }
    }

    /**
     * Clearing the failure first means the button reads "Pay" and is disabled while the payment
     * runs.
     */
    override fun onPaymentInitiated() {
        paymentInProgress = true
        lastPaymentFailed = false
        refreshPaymentState()
    }

    override fun isPaymentInProgress(): Boolean = paymentInProgress

    /**
     * After a failed payment (failed true, running false) this is true; while a retry runs it is
     * false.
     */
    override fun canRetryPayment(): Boolean = lastPaymentFailed && !paymentInProgress

    /** The pay button first looks up the default payment method, once. */
    override fun onCheckoutClicked() {
        // A lookup already done or under way is not started again.
        if (!isDefaultPaymentFetched && !isFetchingDefaultPayment) {
            scope?.launch { fetchDefaultPayment() }
        }
    }

    override suspend fun launchPaymentSdk(dinePaymentSdkData: DinePaymentSdkData?): Boolean {
        lastSdkData = dinePaymentSdkData
        // Suspends until the lookup answers, so the button title is known before the payment
        // starts.
        if (!isDefaultPaymentFetched) fetchDefaultPayment()
        onPaymentInitiated()
        val orderId = dinePaymentSdkData?.orderId
        // A null order id, or anything isPaid throws, counts as unpaid, so the caller gets false
        // instead of an exception.
        val paid = orderId != null && runCatching { isPaid(orderId) }.getOrDefault(false)
        // Clears the running flag before the refresh, so a failed payment shows an enabled "Retry
        // payment" button.
        paymentInProgress = false
        lastPaymentFailed = !paid
        refreshPaymentState()
        if (paid) {
            paymentSuccessfulLD.value = orderId
        } else {
            // The retry goes through retryPayment, which does nothing unless canRetryPayment still
            // holds.
            paymentFailureLD.value = DineCartPaymentFailureUIData(retryPaymentLambda = { retryPayment() })
        }
        return paid
    }

    /** Looks up the default payment method; true once the lookup has answered. */
    suspend fun fetchDefaultPayment(): Boolean = suspendCoroutine { continuation ->
        DefaultPayment.fetch(PaymentHelperCallback(this, continuation))
    }

    /**
     * Returns the button to "Pay" and forgets the order, so nothing is left to retry.
     */
    override fun clearPaymentState() {
        paymentInProgress = false
        lastPaymentFailed = false
        lastSdkData = null
        refreshPaymentState()
    }

    override fun retryPayment() {
        if (canRetryPayment()) {
            scope?.launch { launchPaymentSdk(lastSdkData) }
        }
    }

    /** The pay button: the payment method it uses, and whether it takes taps now. */
    fun refreshPaymentState() {
        // The fetching title comes first, then the default details, then the selected instrument's
        // type, then the prompt. With no details but an instrument, the instrument's type is
        // shown.
        val method = when {
            isFetchingDefaultPayment -> "Fetching your payment method"
            else -> defaultPaymentDetails ?: selectedPaymentInstrument?.paymentMethodType ?: "Choose a payment method"
        }
        // Disabled while a payment runs or a lookup is under way.
        cartButtonDataLD.value = GenericCartButton.GenericCartButtonData(
            title = TextData(method),
            buttonData = ButtonData().apply { text = if (canRetryPayment()) "Retry payment" else "Pay" },
        ).apply { isEnabled = !paymentInProgress && !isFetchingDefaultPayment }
    }

    private suspend fun isPaid(orderId: String): Boolean {
        // Two calls in sequence: the submit's payment id is needed to ask for the status.
        val submitted = paymentService.submitPayment(FormBody.Builder().add("order_id", orderId).build())
        // With no payment id the status is never asked, and the payment counts as unpaid.
        val paymentId = submitted.paymentId ?: return false
        val status = paymentService.getPaymentStatus(FormBody.Builder().add("payment_id", paymentId).build())
        // Only the exact status "paid" succeeds; any other value is unpaid.
        return status.paymentStatus == "paid"
    }

    companion object {
        /**
         * Compared in handleActivityResult to pick out the payment page's result.
         */
        const val REQUEST_CODE_PAYMENT = 1210
    }
}
