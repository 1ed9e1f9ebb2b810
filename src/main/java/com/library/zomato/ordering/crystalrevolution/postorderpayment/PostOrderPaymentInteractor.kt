package com.library.zomato.ordering.crystalrevolution.postorderpayment

import kotlinx.coroutines.d0
import payments.zomato.paymentkit.basePaymentHelper.BasePaymentHelperCallback
import payments.zomato.paymentkit.basePaymentHelper.BasePaymentHelperInteraction

/**
 * Adds payment params, status polling and progress checks on top of the payment helper callbacks.
 */
interface PostOrderPaymentInteractor : BasePaymentHelperCallback, BasePaymentHelperInteraction {

    fun setPaymentParams(data: HashMap<String, String>)

    fun startPolling(
        scope : d0
    )

    fun isPaymentInProgress(): Boolean

    suspend fun checkPaymentStatus()

}
