package payments.zomato.paymentkit.common

import com.zomato.commons.common.CommonsResult

/** A payment screen's one-time event ([content]), read once through LiveData. */
class PaymentEventWrapper<out T>(content: T) : CommonsResult<T>(content)
