package payments.zomato.paymentkit.verification.data

import java.io.Serializable

/** What the VPA verification screen starts from. */
class InitModel(
    val trackId: String? = null,
    val vpa: String? = null
) : Serializable
