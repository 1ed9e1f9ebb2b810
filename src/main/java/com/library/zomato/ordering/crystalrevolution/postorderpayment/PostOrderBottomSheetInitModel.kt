package com.library.zomato.ordering.crystalrevolution.postorderpayment

import java.io.Serializable

/** How the post-order payment sheet opens: its state, and the paid order's details on success. */
class PostOrderBottomSheetInitModel(
    val state: BottomSheetState,
    val message: String? = null,
    val paymentSuccessData: PostOrderPaymentStatusResponse.PaymentSuccessData? = null,
) : Serializable
