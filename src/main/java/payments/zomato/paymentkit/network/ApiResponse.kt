package payments.zomato.paymentkit.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The payment server's answer envelope: the response it holds. */
class ApiResponse<T> : Serializable {
    @SerializedName("response")
    var response: T? = null
}
