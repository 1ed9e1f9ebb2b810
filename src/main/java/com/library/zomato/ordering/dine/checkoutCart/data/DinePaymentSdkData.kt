package com.library.zomato.ordering.dine.checkoutCart.data

/** What the dine checkout hands to the payment step when it launches it: the order to pay for. */
open class DinePaymentSdkData(val orderId: String? = null)
