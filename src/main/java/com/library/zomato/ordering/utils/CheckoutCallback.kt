package com.library.zomato.ordering.utils

/** A checkout host told when the user leaves the payment, with the reason. */
interface CheckoutCallback {
    fun onPaymentCancelled(reason: String)
}
