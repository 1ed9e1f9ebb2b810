package payments.zomato.paymentkit.tokenisation.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to a card tokenisation opt-in: "success" or a failure with its message. */
class TokenisationOptInResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null
) : Serializable
