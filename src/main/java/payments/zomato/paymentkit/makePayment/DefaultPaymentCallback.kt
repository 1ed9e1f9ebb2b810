package payments.zomato.paymentkit.makePayment

import payments.zomato.paymentkit.models.DefaultPaymentInformation

/** Hears the lookup of the user's default payment method: it starts, then finds one or none. */
interface DefaultPaymentCallback {
    fun onStart()

    fun onDefaultPaymentInfo(defaultPaymentInformation: DefaultPaymentInformation)

    fun onDefaultPaymentUnavailable()
}
