package payments.zomato.paymentkit.creditlinewallet.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A credit-line wallet's details as the server gives them: status "success" or not. */
class CreditLineWalletResponse : Serializable {
    @SerializedName("status")
    var status: String? = null
}
