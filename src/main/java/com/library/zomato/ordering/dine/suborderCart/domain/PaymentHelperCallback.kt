/*
 * Bridges the payment kit's default-payment callbacks into a suspended coroutine. onStart marks
 * the helper as fetching. onDefaultPaymentInfo and onDefaultPaymentUnavailable each clear that
 * flag, mark the fetch done, refresh the helper's payment state and resume the continuation with
 * true.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import kotlin.Result
import kotlin.coroutines.Continuation
import payments.zomato.paymentkit.makePayment.DefaultPaymentCallback
import payments.zomato.paymentkit.models.DefaultPaymentInformation

class PaymentHelperCallback(val paymentHelper: DineSuborderCartPaymentHelperImpl, val continuation: Continuation<Boolean>) : DefaultPaymentCallback {
    override fun onStart() {
        paymentHelper.isFetchingDefaultPayment = true
        paymentHelper.refreshPaymentState()
    }

    override fun onDefaultPaymentInfo(defaultPaymentInformation: DefaultPaymentInformation) {
        paymentHelper.apply {
            defaultPaymentDetails = defaultPaymentInformation.paymentDetails
            isFetchingDefaultPayment = false
            isDefaultPaymentFetched = true
            // A null instrument leaves the current selection unchanged.
            defaultPaymentInformation.paymentInstrument?.let { paymentInstrument -> selectedPaymentInstrument = paymentInstrument }
            refreshPaymentState()
        }

        continuation.resumeWith(Result.success(true))
    }

    override fun onDefaultPaymentUnavailable() {
        paymentHelper.apply {
            isFetchingDefaultPayment = false
            isDefaultPaymentFetched = true
            refreshPaymentState()
        }

        // The result is true even though no default payment was found.
        continuation.resumeWith(Result.success(true))
    }
}
