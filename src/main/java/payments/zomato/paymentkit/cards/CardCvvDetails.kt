package payments.zomato.paymentkit.cards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How a saved card's CVV is asked for: its length, the "what is CVV" hint and the save-card consent. */
class CardCvvDetails : Serializable {
    @SerializedName("cvv_length")
    var cvvLength: Int? = null

    @SerializedName("hint")
    var hint: String? = null

    @SerializedName("should_send_consent")
    var shouldSendConsent: Boolean? = null

    @SerializedName("show_popup")
    var showPopUp: Boolean? = null

    @SerializedName("consent_popup")
    var consentPopUpObject: ConsentPopUpObject? = null
}

/** The pop-up that asks for the save-card consent before the CVV is sent. */
class ConsentPopUpObject : Serializable {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("subtitle")
    var subtitle: String? = null
}
