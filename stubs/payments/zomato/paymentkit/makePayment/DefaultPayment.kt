// Stands in for the payment gateway's lookup of the user's saved default payment method, which can't be had: no method is saved here, so the lookup finds none; only a test's own call sets one.
package payments.zomato.paymentkit.makePayment

import payments.zomato.paymentkit.models.DefaultPaymentInformation

object DefaultPayment {
    @Volatile
    private var saved: DefaultPaymentInformation? = null

    /** For tests: the default method the next lookups find (null: none). */
    fun answerWith(information: DefaultPaymentInformation?) {
        saved = information
    }

    fun fetch(callback: DefaultPaymentCallback) {
        callback.onStart()
        saved?.let { callback.onDefaultPaymentInfo(it) } ?: callback.onDefaultPaymentUnavailable()
    }
}
