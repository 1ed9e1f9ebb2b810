// Stands in for the payment gateway's charge with retry, which can't be had: no money moves, so every payment answers Retry (unpaid); only a test's own call sets another answer.
package payments.zomato.paymentkit.makePayment

import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

object MakePaymentWithRetry {
    @Volatile
    private var answer: MakePaymentWithRetryCompleteInfo = MakePaymentWithRetryCompleteInfo.Retry

    /** For tests: the answer of the next payments. */
    fun answerWith(info: MakePaymentWithRetryCompleteInfo) {
        answer = info
    }

    fun makePayment(request: PreOrderPaymentRequest, callback: MakePaymentWithRetryCallback) {
        callback.onStart()
        callback.onPaymentComplete(answer)
    }
}
