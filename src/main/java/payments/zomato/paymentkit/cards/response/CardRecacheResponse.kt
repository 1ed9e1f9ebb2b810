package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to a saved card's CVV re-cache: status "success", or a failure message. */
class CardRecacheResponse : Serializable {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("message")
    var message: String? = null
}
