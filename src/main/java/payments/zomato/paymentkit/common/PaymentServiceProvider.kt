package payments.zomato.paymentkit.common

import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.paymentkit.network.PaymentsService

/** Hands out the payment server's service, built at the app's base URL. */
object PaymentServiceProvider {
    val paymentsService: PaymentsService?
        get() = RetrofitHelper.createService(PaymentsService::class.java, null)
}
