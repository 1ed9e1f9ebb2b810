/*
 * Coroutine context element for failed coroutines. It reports the throwable to the payment SDK
 * tracker when one is set, then posts an error resource carrying the exception message to the
 * dashboard view model.
 */
package payments.zomato.wallet.dashboard.domainComponents

import com.zomato.commons.network.Resource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import payments.zomato.paymentkit.common.PaymentSdk

class ZWalletCoroutineExceptionHandler(key: CoroutineExceptionHandler.Key, val viewModel : ZWalletDashboardViewModelImpl) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler{

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        PaymentSdk.tracker?.let {
            payments.zomato.paymentkit.tracking.TrackingHelper.trackException(it, Exception(exception), null)
        }
        viewModel.resourceLD.postValue(Resource.error(message = exception.message))
    }
}
