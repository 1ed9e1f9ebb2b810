package payments.zomato.paymentkit.nativeotp.repository

import androidx.lifecycle.MutableLiveData
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import payments.zomato.paymentkit.nativeotp.utils.NativeOTPSessionInfo
import payments.zomato.paymentkit.tracking.PaymentTracker

/** The native OTP screen's results: the bank's session, and the outcome of completing the payment. */
class NativeOTPRepository {
    val initResponse = MutableLiveData<NativeOTPSessionInfo?>()
    val completePaymentResponse = MutableLiveData<CompletePaymentResponse?>()
    /** Completing the payment could not be asked (no answer); carries nothing. */
    val completePaymentFailure = MutableLiveData<Unit?>()
    val errorEvent = MutableLiveData<Throwable?>()

    /** Records that the complete-payment call went out for the order's transaction. */
    fun LogCompletePaymentCallStarted(flowState: AppOrderTransactionMetrics.FlowState, trackId: String, orderId: String?,
                                      transactionId: String?, paymentMethodType: String?, paymentMethodId: String?, isRetry: Boolean?) {
        PaymentTracker.trackTransactionMetrics(
            AppOrderTransactionMetrics.EventName.EVENT_COMPLETE_PAYMENT_FLOW,
            flowState = flowState,
            paymentFlowType = AppOrderTransactionMetrics.PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
            orderId = orderId,
            transactionId = transactionId,
            trackId = trackId,
            apiName = "v2/sdk/complete_payment",
            statusMessage = listOfNotNull(paymentMethodType, paymentMethodId, isRetry?.let { "retry=$it" }).joinToString(",")
        )
    }
}
