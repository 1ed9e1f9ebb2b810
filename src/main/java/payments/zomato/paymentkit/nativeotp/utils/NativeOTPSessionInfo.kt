package payments.zomato.paymentkit.nativeotp.utils

import java.io.Serializable

/** The bank's OTP session, as the native OTP screen receives it. */
class NativeOTPSessionInfo : Serializable
