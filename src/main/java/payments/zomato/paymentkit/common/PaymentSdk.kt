package payments.zomato.paymentkit.common

import payments.zomato.paymentkit.network.PaymentsService

/** The payment kit's entry: the services its screens call. */
object PaymentSdk {
    val paymentsService: PaymentsService?
        get() = PaymentServiceProvider.paymentsService
}
