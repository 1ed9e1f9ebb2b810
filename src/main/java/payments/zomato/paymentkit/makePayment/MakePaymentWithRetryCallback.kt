package payments.zomato.paymentkit.makePayment

/** Told when a payment that may be retried starts, and how it ended. */
interface MakePaymentWithRetryCallback {
    fun onStart()

    fun onPaymentComplete(paymentCompletedInfo: MakePaymentWithRetryCompleteInfo)
}
