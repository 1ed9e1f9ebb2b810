package payments.zomato.paymentkit.upicollect.dto.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How the VPA verification screen polls the payment status. */
class PollingData(
    @SerializedName("interval")
    val interval: Long? = null,
    @SerializedName("timeout")
    val timeout: Long? = null
) : Serializable
