package payments.zomato.paymentkit.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to a saved method's preference change (such as removing a bank): its status and message. */
class PaymentPreferenceResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null
) : Serializable
