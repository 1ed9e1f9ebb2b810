package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/** A payment for an order already placed: the order, the server's payment hash and its payment settings (JSON text). */
class PostOrderPaymentRequest(
    val orderId: String,
    val paymentHash: String,
    val paymentsConfigParams: String?,
) : Serializable
