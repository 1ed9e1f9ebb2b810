package payments.zomato.paymentkit.verification.data

import java.io.Serializable

/** What the bank transfer verification screen starts from. */
class BankVerificationIM(
    val trackId: String? = null
) : Serializable
