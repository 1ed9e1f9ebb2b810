package payments.zomato.paymentkit.common

import payments.zomato.paymentkit.network.PaymentsService

/** The payment kit's entry: the services its screens call. */
object PaymentSdk {
    val paymentsService: PaymentsService?
        get() = PaymentServiceProvider.paymentsService

    /** Completes OTP payments; the bank SDK can't be had, so a stand-in that leaves payments unpaid. */
    var otpProcessor: OtpProcessor? = payments.sdk.OtpProcessorStandIn

    /** Where the kit's screens report what went wrong; the kit's own analytics unless the host clears it. */
    var tracker: payments.zomato.paymentkit.tracking.PaymentTracker? = payments.zomato.paymentkit.tracking.PaymentTracker

    /** The host app's handler of the kit's click actions; without one, actions are not resolved. */
    var actionHandler: com.zomato.ui.atomiclib.data.action.ActionHandler? = null

    /** Whether Google Pay answered ready in its last health check; null until it answered. */
    var gpayHealthCheckStatus: Boolean? = null

    /** The merchant id the host registered with Amazon Pay; without one, Amazon Pay can't be started. */
    var amazonPayMerchantId: String? = null
}
