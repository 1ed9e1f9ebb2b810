package payments.zomato.paymentkit.payondelivery

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The pay-on-delivery payment method. */
class ZPayOnDelivery(
    @SerializedName("id")
    val id: Int = 0
) : Serializable
