/* Stand-in (payment SDK, not rebuilt): what the premium checkout screen opens with. */
package payments.zomato.paymentkit.premiumcheckout

import java.io.Serializable

/** What the premium checkout screen opens with: the amount to pay and the order it pays for. */
class PremiumCheckoutConfig(
    val amount: Double = 0.0,
    val orderId: String? = null,
) : Serializable
