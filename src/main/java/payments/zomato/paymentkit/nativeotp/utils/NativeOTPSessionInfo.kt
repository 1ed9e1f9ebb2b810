package payments.zomato.paymentkit.nativeotp.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The bank's OTP session, as the native OTP screen receives it: the text to show and how many resends it allows. */
class NativeOTPSessionInfo(
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("resend_attempts") @Expose val resendAttempts: Int? = null
) : Serializable
