package com.library.zomato.ordering.crystalrevolution.postorderpayment

import payments.zomato.paymentkit.basePaymentHelper.PaymentResult
import java.io.Serializable

/** A post-order payment's status; [paymentSuccessData] is set only once the order is paid. */
class PostOrderPaymentStatusResponse(
    val paymentStatus: String?,
    val paymentSuccessData: PaymentSuccessData? = null,
) : PaymentResult, Serializable {
    /** What the success sheet shows of a paid order. */
    class PaymentSuccessData(val title: String?, val amount: Double?) : Serializable
}
