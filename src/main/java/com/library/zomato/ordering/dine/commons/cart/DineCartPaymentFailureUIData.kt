package com.library.zomato.ordering.dine.commons.cart

/** What the dine cart's payment-failure strip offers: retry, or change the payment method. */
data class DineCartPaymentFailureUIData(
    val retryPaymentLambda: (() -> Unit)? = null,
    @get:JvmName("changePaymentMethodLambdaValue") val changePaymentMethodLambda: (() -> Unit)? = null
) {
    fun getChangePaymentMethodLambda(): (() -> Unit)? = changePaymentMethodLambda
}
