package payments.zomato.paymentkit.models.Response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The body of a make-payment answer, holding the payment's response. */
class MakePayment : Serializable {
    @SerializedName("response")
    var response: MakePaymentResponse? = null
}
