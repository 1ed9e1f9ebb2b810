package payments.zomato.paymentkit.nativeotp.utils

import java.io.Serializable

/** The payment the native OTP screen completes. */
class NativeOTPInitModel(
    val orderId: String? = null,
    val transactionId: String? = null,
    val trackId: String? = null,
    val paymentMethodType: String? = null,
    val paymentMethodId: String? = null,
    val isSavedCard: Boolean? = null,
    val isRetry: Boolean? = null
) : Serializable
