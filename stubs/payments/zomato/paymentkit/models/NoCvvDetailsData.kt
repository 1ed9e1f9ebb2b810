/* Stand-in (payment SDK, not rebuilt): what the payment kit's no-CVV card payment screen opens with. */
package payments.zomato.paymentkit.models

import java.io.Serializable

/** What the no-CVV card payment screen opens with. */
class NoCvvDetailsData : Serializable
