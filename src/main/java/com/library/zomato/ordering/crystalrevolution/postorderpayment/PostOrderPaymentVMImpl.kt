/*
 * Keeps one payment run alive across configuration changes. startPayment submits the params, with
 * inProgress guarding against a second run, then stores the returned payment id and starts
 * polling. checkPaymentStatus asks every two seconds while the payment is pending, for at most
 * five calls, and ends by posting to errorLD or paymentResultLD. finish() runs on each of these
 * ends, so loadingStateLD and inProgress fall back to false; that is what lets back close the
 * screen and a retry start.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.commons.common.CommonsResult
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Pays for an order already placed: submits the payment, then polls its status until it is no
 * longer pending and posts the result. The payment service answers unpaid, so the failure sheet
 * with its retry shows.
 */
class PostOrderPaymentVMImpl(
    private val repository: PostOrderPaymentRepository,
) : ViewModel(), PostOrderPaymentVM, PostOrderPaymentInteractor {

    override val startPlaceOrderProgress = MutableLiveData<CommonsResult<Boolean>>()
    override val loadingStateLD = MediatorLiveData<Boolean>()
    override val startActivityForResult = SingleLiveEvent<Pair<Intent, Int>>()
    override val showToastLD = SingleLiveEvent<String>()
    override val dismissLD = SingleLiveEvent<Void>()

    /** An error's message, or null when a coroutine failed without one. */
    val errorLD = MutableLiveData<String?>()

    /** The payment's status once polling ends. */
    val paymentResultLD = MutableLiveData<PostOrderPaymentStatusResponse>()

    private val params = HashMap<String, String>()
    private var paymentId: String? = null
    private var inProgress = false
    private var pollingJob: Job? = null

    private val exceptionHandler = PostOrderPaymentExceptionHandler(CoroutineExceptionHandler, this)

    override fun setPaymentParams(data: HashMap<String, String>) {
        params.clear()
        params.putAll(data)
    }

    /** Submits the payment of the order in the params, then polls its status. */
    fun startPayment() {
        if (inProgress) return
        inProgress = true
        loadingStateLD.value = true
        startPlaceOrderProgress.value = CommonsResult(true)
        launchPayment(viewModelScope) {
            // The finally clears startPlaceOrderProgress whether the submit returns or throws; a
            // throw then reaches launchPayment's catch.
            val response = try {
                repository.submitPayment(HashMap(params))
            } finally {
                startPlaceOrderProgress.value = CommonsResult(false)
            }
            // A refused submit, or one without an id, ends the run here and hands its message,
            // possibly null, to errorLD.
            if (response.status != "success" || response.paymentId == null) {
                inProgress = false
                loadingStateLD.value = false
                errorLD.value = response.message
                return@launchPayment
            }
            paymentId = response.paymentId
            startPolling(viewModelScope)
        }
    }

    override fun startPolling(scope: CoroutineScope) {
        // Cancelling first keeps a single poll loop running; the cancelled loop does not call
        // finish(), so progress stays set for the new one.
        pollingJob?.cancel()
        pollingJob = launchPayment(scope) { checkPaymentStatus() }
    }

    /** Runs [block] with the error handler; a failure ends the payment's progress first. */
    private fun launchPayment(scope: CoroutineScope, block: suspend () -> Unit): Job = scope.launch(exceptionHandler) {
        try {
            block()
        } catch (e: Exception) {
            // A failure clears progress before the exception reaches exceptionHandler. A
            // cancellation skips this, since startPolling cancels an old job while a new one takes
            // over.
            if (e !is CancellationException) finish()
            throw e
        }
    }

    override fun isPaymentInProgress(): Boolean = inProgress

    /** Asks for the payment's status until it is no longer pending, then posts it. */
    override suspend fun checkPaymentStatus() {
        val id = paymentId ?: return
        var attempt = 0
        while (true) {
            val status = repository.getPaymentStatus(hashMapOf("payment_id" to id))
            if (status.status != "success") {
                finish()
                errorLD.value = status.message
                return
            }
            // The loop ends on any non-pending status or after the fifth pending one. ++attempt
            // runs only while the status is pending, reaching 5 on the fifth call, so there are at
            // most five calls with four 2 s waits between them. A status still pending then is
            // posted without success data.
            if (status.paymentStatus != STATUS_PENDING || ++attempt >= MAX_POLLS) {
                finish()
                val paid = status.paymentStatus == STATUS_PAID
                paymentResultLD.value = PostOrderPaymentStatusResponse(
                    status.paymentStatus,
                    if (paid) PostOrderPaymentStatusResponse.PaymentSuccessData(status.message, params["amount"]?.toDoubleOrNull()) else null,
                )
                return
            }
            delay(POLL_INTERVAL_MS)
        }
    }

    private fun finish() {
        inProgress = false
        loadingStateLD.value = false
    }

    override fun onChangePaymentClicked() = onRetryClicked()

    override fun onRetryClicked() {
        // Clearing the id keeps onPaymentCompleted from polling the old payment before the new
        // submit returns an id.
        paymentId = null
        startPayment()
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result code under 905 leads to polling, and onPaymentCompleted does nothing until a
        // submit has returned an id.
        if (requestCode == PAYMENT_REQUEST_CODE) onPaymentCompleted()
    }

    override fun onPaymentCompleted() {
        if (paymentId != null) startPolling(viewModelScope)
    }

    override fun onNavigateBack() {
        if (inProgress) showToastLD.value = "Payment in progress" else dismissLD.value = null
    }

    class Factory(private val repository: PostOrderPaymentRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PostOrderPaymentVMImpl(repository) as T
    }

    companion object {
        const val PAYMENT_REQUEST_CODE = 905
        const val STATUS_PAID = "paid"
        const val STATUS_PENDING = "pending"
        const val MAX_POLLS = 5
        const val POLL_INTERVAL_MS = 2_000L
    }
}
