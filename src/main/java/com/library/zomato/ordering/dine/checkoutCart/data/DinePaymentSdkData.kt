package com.library.zomato.ordering.dine.checkoutCart.data

/** What the dine checkout hands to the payment step when it launches it. */
open class DinePaymentSdkData
