package payments.zomato.paymentkit.wallets

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A wallet linked to the user's payments. */
class ZWallet : Serializable {
    @SerializedName("type")
    private var type: String? = null

    fun getType(): String? = type
}
