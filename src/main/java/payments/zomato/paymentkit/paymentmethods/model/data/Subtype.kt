package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A generic payment method kind ("netbanking", "bank_transfer", "card", ...). */
class Subtype(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("type")
    val type: String? = null
) : Serializable
