/*
 * Unpacks the pair and calls the fragment's showPaymentFailure with the Boolean first and the
 * failure data second.
 */
package com.library.zomato.ordering.menucart.views

import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData

class PaymentFailureHandler(private val fragment: BaseCartFragment) :
    (Pair<Boolean, CartPaymentFailureData>) -> Unit {
    override fun invoke(pair: Pair<Boolean, CartPaymentFailureData>) {
        fragment.showPaymentFailure(pair.first, pair.second)
    }
}
