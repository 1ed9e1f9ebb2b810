package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A saved UPI payment method. */
class ZUpi(
    @SerializedName("upi_id")
    val upiId: Int = 0
) : Serializable
