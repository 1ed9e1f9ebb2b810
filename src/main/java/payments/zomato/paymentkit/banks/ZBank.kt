package payments.zomato.paymentkit.banks

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A bank the user can pay from (netbanking or bank transfer). */
class ZBank(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String? = null
) : Serializable
