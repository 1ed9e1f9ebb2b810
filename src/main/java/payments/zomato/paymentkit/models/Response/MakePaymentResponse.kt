package payments.zomato.paymentkit.models.Response

import java.io.Serializable

/** A made payment, as the make-payment answer holds it. */
class MakePaymentResponse : Serializable
