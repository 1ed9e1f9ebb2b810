package payments.zomato.paymentkit.common

import payments.zomato.paymentkit.network.PaymentsService

/** The payment kit's entry: the services its screens call. */
object PaymentSdk {
    val paymentsService: PaymentsService?
        get() = PaymentServiceProvider.paymentsService

    /** Completes OTP payments; the bank SDK can't be had, so a stand-in that leaves payments unpaid. */
    var otpProcessor: OtpProcessor? = payments.sdk.OtpProcessorStandIn
}
