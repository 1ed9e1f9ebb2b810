package payments.zomato.paymentkit.makePayment

import android.content.Intent

/** How a payment that may be retried ended. */
sealed class MakePaymentWithRetryCompleteInfo {
    object Success : MakePaymentWithRetryCompleteInfo()

    /** The payment waits on another screen (a bank's or an app's), which [intent] opens. */
    class Pending(val intent: Intent?) : MakePaymentWithRetryCompleteInfo()

    /** The payment did not go through; the user may pay again. */
    object Retry : MakePaymentWithRetryCompleteInfo()

    object Unknown : MakePaymentWithRetryCompleteInfo()
}
