package payments.zomato.paymentkit.cards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A saved card as the payment options list it; its CVV details say how the CVV screen asks for it. */
class ZCard : Serializable {
    @SerializedName("card_id")
    var cardId: Int = 0

    @SerializedName("card_token")
    var cardToken: String? = null

    @SerializedName("cvv_details")
    var cardCvvDetails: CardCvvDetails? = null
}
