package payments.zomato.paymentkit.upicollect.dto.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The UPI collect payment method (pay by VPA). */
class ZUPICollect(
    @SerializedName("vpa")
    val vpa: String? = null
) : Serializable
