package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/** What the payment methods screen is opened for: the order's amount, country, city and service, and whether it is the top-up flow. */
class PaymentMethodRequest(
    val amount: String? = null,
    val countryId: String? = null,
    val cityId: String? = null,
    val serviceType: String? = null,
    val resId: String? = null,
    val source: String? = null,
    val additionalParams: String? = null,
    val paymentMethodType: String? = null,
    val isTopUpFlow: String? = null
) : Serializable
