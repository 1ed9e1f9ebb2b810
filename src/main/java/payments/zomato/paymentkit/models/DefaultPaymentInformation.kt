package payments.zomato.paymentkit.models

/** The user's default payment method: what to show for it, and the instrument to pay with (if known). */
class DefaultPaymentInformation(
    val paymentDetails: String? = null,
    val paymentInstrument: PaymentInstrument? = null,
)
