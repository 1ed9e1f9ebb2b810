package payments.zomato.paymentkit.cards.recachecard.model

import payments.zomato.paymentkit.cards.ZCard
import java.io.Serializable

/** What the CVV screen re-caches: the saved card, and in the tokenisation flow the payment to make next. */
class CardRecacheModel(
    val zCard: ZCard,
    val isTokenisationFlow: Boolean = false,
    val verifyFlowType: String? = null,
) : Serializable
