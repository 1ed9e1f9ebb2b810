package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The payment page to open next: the order to pay for and the amount due. */
class NextPageDataSelectPaymentMethod(
    @Expose @SerializedName("order_id") val orderId: String? = null,
    @Expose @SerializedName("amount") val amount: Double? = null,
    @Expose @SerializedName("currency") val currency: String? = null,
) : Serializable
