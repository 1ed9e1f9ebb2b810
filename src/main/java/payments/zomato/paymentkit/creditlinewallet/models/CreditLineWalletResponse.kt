package payments.zomato.paymentkit.creditlinewallet.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A credit-line wallet's details as the server gives them: status "success" or not, the credit limit and the grace period. */
class CreditLineWalletResponse : Serializable {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("credit_limit_amount")
    var creditLimitAmount: String? = null

    @SerializedName("grace_period_message")
    var gracePeriodMessage: String? = null
}
