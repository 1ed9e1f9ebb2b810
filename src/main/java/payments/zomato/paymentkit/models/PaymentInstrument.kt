package payments.zomato.paymentkit.models

/** The payment method chosen to pay with, named by its id and type. */
open class PaymentInstrument(
    var paymentMethodId: String? = null,
    var paymentMethodType: String? = null
) : java.io.Serializable
