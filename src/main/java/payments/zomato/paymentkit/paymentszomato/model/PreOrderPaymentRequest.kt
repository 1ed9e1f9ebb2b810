package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/** A payment to make before an order is placed: the amount to charge. */
class PreOrderPaymentRequest(private val amount: String?) : Serializable {
    fun getAmount(): String? = amount
}
