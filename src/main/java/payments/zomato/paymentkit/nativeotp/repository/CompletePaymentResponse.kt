package payments.zomato.paymentkit.nativeotp.repository

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer to completing a payment: statusCode 0 paid, 1 not paid (with the server's messages). */
class CompletePaymentResponse(
    @SerializedName("status_code") @Expose val statusCode: Int? = null,
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("error_message") @Expose val errorMessage: String? = null,
    @SerializedName("success_message") @Expose val successMessage: String? = null
)
