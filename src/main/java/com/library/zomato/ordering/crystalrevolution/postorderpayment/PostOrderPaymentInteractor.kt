/*
 * Post-order payment helper contract: it extends the payment kit's callback and interaction
 * interfaces, takes payment parameters, polls in a caller's scope and checks status.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.basePaymentHelper.BasePaymentHelperCallback
import payments.zomato.paymentkit.basePaymentHelper.BasePaymentHelperInteraction

interface PostOrderPaymentInteractor : BasePaymentHelperCallback, BasePaymentHelperInteraction {

    fun setPaymentParams(data: HashMap<String, String>)

    fun startPolling(
        scope : CoroutineScope
    )

    fun isPaymentInProgress(): Boolean

    suspend fun checkPaymentStatus()

}
