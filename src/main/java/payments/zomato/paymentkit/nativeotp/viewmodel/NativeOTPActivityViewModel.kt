/*
 * Drives the native OTP screen by exposing LiveData flags and messages for the UI, checking typed
 * OTPs, sending them through PaymentSdk.otpProcessor, and running a resend countdown. The init
 * block observes the repository's init response, completion response, failure and error streams
 * for the whole life of the view model. It turns each result into loading flags, messages, status
 * objects and tracking calls. nativeOTPInitModel must be assigned before submitOtp runs or any
 * completion result arrives, because both paths read it. onCleared stops the timer.
 */
package payments.zomato.paymentkit.nativeotp.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.zomato.commons.helpers.CollectionUtils
import org.json.JSONObject
import payments.zomato.paymentkit.common.PaymentSdk
import payments.zomato.paymentkit.nativeotp.repository.NativeOTPPaymentCallback
import payments.zomato.paymentkit.nativeotp.repository.NativeOTPRepository
import payments.zomato.paymentkit.nativeotp.utils.NativeOTPInitModel
import payments.zomato.paymentkit.nativeotp.utils.NativeOTPInputEvent
import payments.zomato.paymentkit.tracking.PaymentTracker

class NativeOTPActivityViewModel : ViewModel() {
    private val repository: NativeOTPRepository = NativeOTPRepository()
    val otpValid: MutableLiveData<Boolean> = MutableLiveData()
    val initLoading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val otpMessage: MutableLiveData<String> = MutableLiveData()
    val timerStarted: MutableLiveData<Boolean> = MutableLiveData()
    val initStatus: MutableLiveData<NativeOTPInputEvent> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val resendVisible: MutableLiveData<Boolean> = MutableLiveData()
    val resendEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val paymentInProgress: MutableLiveData<Boolean> = MutableLiveData()
    val successMessage: MutableLiveData<String> = MutableLiveData()
    val timerText: MutableLiveData<String> = MutableLiveData()
    val statusObj: MutableLiveData<NativeOTPStatusObj> = MutableLiveData()
    private var resendAttempts = 0
    private var maxResendCount = 5
    private var countDownTimer: CountDownTimer? = null
    private var timerDurationSeconds = 30
    private var otpLength: Int? = null

    // Cancels a running timer, or creates it on first use; the timer is then (re)started.
    fun startTimer() {
        // CountDownTimer.cancel returns Unit, which is never null, so the run block executes only
        // while countDownTimer is null; the object is built once with the duration then in effect,
        // e.g. 30 * 1000 = 30000 ms ticking every 1000 ms.
        countDownTimer?.cancel() ?: run {
            countDownTimer = object : CountDownTimer(timerDurationSeconds * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // maxResendCount starts at 5 and drops by one on each natural finish, so after
                    // five full countdowns the next start enables resend on its first tick and
                    // stops itself instead of counting.
                    if (maxResendCount == 0) {
                        resendEnabled.postValue(true)
                        timerText.postValue("")
                        countDownTimer?.cancel()
                    } else {
                        // Whole seconds left are zero-padded after a fixed "00:" prefix, e.g.
                        // 29500 ms gives 29 and "00:29", 4200 ms gives "00:04".
                        timerText.postValue("00:${"%02d".format(millisUntilFinished / 1000)}")
                        resendVisible.postValue(true)
                        resendEnabled.postValue(false)
                    }
                }

                override fun onFinish() {
                    resendVisible.postValue(true)
                    resendEnabled.postValue(true)
                    // Only a countdown that runs to the end uses up one allowance; a countdown
                    // cancelled by a restart does not reach onFinish.
                    maxResendCount--
                }
            }
        }
        countDownTimer?.start()
    }

    /**
     * Marks the screen busy and not valid, wraps the code as {"otp": otp}, records tracking and
     * the API-triggered flow state, then enqueues the request; its outcome comes back through the
     * repository's LiveData observed in init.
     */
    fun submitOtp(otp: String) {
        loading.value = true
        otpValid.value = false
        JSONObject().apply {
            put("otp", otp)
        }.also { otpJsonObj ->
            nativeOTPInitModel.let {
                // A missing trackId becomes an empty string, so tracking, logging and the
                // processor call always receive a non-null id.
                val trackId = it.trackId ?: ""
                PaymentTracker.trackEvent(
                    "CompletePaymentCallStarted",
                    null,
                    it.isSavedCard?.let { flag -> CollectionUtils.formatBoolean(flag) },
                    trackId,
                    it.orderId
                )
                repository.LogCompletePaymentCallStarted(
                    AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_TRIGGERED,
                    trackId,
                    it.orderId,
                    it.transactionId,
                    it.paymentMethodType,
                    it.paymentMethodId,
                    it.isRetry
                )
                // If otpProcessor is null or process returns null, the safe calls skip enqueueing
                // and no request is sent.
                PaymentSdk.otpProcessor
                    ?.process("native_otp", trackId, otpJsonObj.toString())
                    ?.enqueue(
                        NativeOTPPaymentCallback(
                            it.orderId,
                            it.isSavedCard,
                            trackId,
                            repository,
                            it.transactionId,
                            it.paymentMethodType,
                            it.paymentMethodId,
                            it.isRetry
                        )
                    )
            }
        }
    }

    /**
     * Read by submitOtp and by the completion observers; accessing it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nativeOTPInitModel: NativeOTPInitModel

    /**
     * With a known otpLength the code is valid only at that exact length and is then submitted at
     * once, e.g. length 6: "12345" is invalid, "123456" is valid and sent. Without one, any 4 to
     * 10 characters count as valid but nothing is submitted.
     */
    fun validateOtp(otp: String) {
        otpLength?.let {
            otpValid.value = otp.length == it
            if (otp.length == it) {
                submitOtp(otp)
            }
        } ?: run {
            otpValid.value = otp.length in 4..10
        }
    }


    init {
        // A null result, or a statusCode other than 0 or 1, only clears loading; 0 reports success
        // and 1 reports failure, each with its own flow state.
        repository.completePaymentResponse.observeForever(Observer {
            loading.value = false
            if (it != null) {
                when (it.statusCode) {
                    0 -> {
                        PaymentTracker.trackTransactionMetrics(
                            AppOrderTransactionMetrics.EventName.EVENT_COMPLETE_PAYMENT_FLOW,
                            PaymentTracker.getPaymentApiStatus(it.status),
                            AppOrderTransactionMetrics.FlowState.FLOW_STATE_STATUS_SUCCESS,
                            paymentFlowType = AppOrderTransactionMetrics.PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                            orderId = nativeOTPInitModel.orderId,
                            transactionId = nativeOTPInitModel.transactionId,
                            trackId = nativeOTPInitModel.trackId,
                            apiName = "v2/sdk/complete_payment",
                            statusMessage = it.message,
                            errorMessage = it.errorMessage
                        )
                        successMessage.value = it.successMessage
                    }
                    1 -> {
                        PaymentTracker.trackTransactionMetrics(
                            AppOrderTransactionMetrics.EventName.EVENT_COMPLETE_PAYMENT_FLOW,
                            PaymentTracker.getPaymentApiStatus(it.status),
                            AppOrderTransactionMetrics.FlowState.FLOW_STATE_STATUS_FAILED,
                            paymentFlowType = AppOrderTransactionMetrics.PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                            orderId = nativeOTPInitModel.orderId,
                            transactionId = nativeOTPInitModel.transactionId,
                            trackId = nativeOTPInitModel.trackId,
                            apiName = "v2/sdk/complete_payment",
                            statusMessage = it.message,
                            errorMessage = it.errorMessage
                        )
                        // A server error message is preferred; without one the UI gets
                        // ErrorCodeStatus(1).
                        it.errorMessage?.let { message ->
                            statusObj.value = NativeOTPStatusObj.MessageStatus(message)
                        } ?: run {
                            statusObj.value =
                                NativeOTPStatusObj.ErrorCodeStatus(1)
                        }
                    }
                }
            }
        })

        // Any emission counts as a failed API call: loading stops, the UI gets UnknownStatus(4),
        // and the failure is tracked without a status.
        repository.completePaymentFailure.observeForever(SwitchingObserver({
            loading.value = false
            statusObj.value = NativeOTPStatusObj.UnknownStatus(4)
            PaymentTracker.trackTransactionMetrics(
                AppOrderTransactionMetrics.EventName.EVENT_COMPLETE_PAYMENT_FLOW,
                flowState = AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_FAILED,
                paymentFlowType = AppOrderTransactionMetrics.PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                orderId = nativeOTPInitModel.orderId,
                transactionId = nativeOTPInitModel.transactionId,
                trackId = nativeOTPInitModel.trackId,
                apiName = "v2/sdk/complete_payment",
                errorMessage = "failWithoutDisplayingError"
            )
        }, 0))

        repository.initResponse.observeForever(IndexedSwitchingObserver({ value ->
            initLoading.value = false
            value?.let {
                // The message is shown and the countdown starts only when both message and
                // resendAttempts are present; otherwise only initLoading is cleared.
                if (it.message != null && it.resendAttempts != null) {
                    otpMessage.value = it.message
                    resendAttempts = it.resendAttempts
                    // Each init response restarts the same timer object, so a resend resets the
                    // countdown to its full length.
                    startTimer()
                    timerStarted.value = true
                }
            }
        }, 0))

        // Errors carry no payload here; both loading flags are cleared so neither spinner stays
        // on.
        repository.errorEvent.observeForever(Observer {
            initLoading.value = false
            loading.value = false
        })
    }

    /**
     * Cancelling stops further ticks from posting to LiveData, and clearing the reference drops
     * the timer.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }
}
