package com.library.zomato.ordering.dine.suborderCart.data

import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentSdkData
import com.zomato.ui.lib.snippets.GenericCartButton

/** The cart's pay button, and what the payment step gets when it is tapped. */
class DineGenericCartButtonData(
    val genericCartButtonData: GenericCartButton.GenericCartButtonData?,
    val paymentSdkData: DinePaymentSdkData?,
)
