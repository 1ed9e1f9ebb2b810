package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/** A payment to make before an order is placed: the amount to charge, and the part of it the user's credits cover. */
class PreOrderPaymentRequest(private val amount: String?, private val credits: String? = null) : Serializable {
    fun getAmount(): String? = amount

    fun getCredits(): String? = credits
}
