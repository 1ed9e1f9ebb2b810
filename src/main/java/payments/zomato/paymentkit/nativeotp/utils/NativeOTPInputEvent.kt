package payments.zomato.paymentkit.nativeotp.utils

/** How the OTP screen starts: the bank's session came (the user types the OTP), or it failed with a message. */
sealed class NativeOTPInputEvent {
    class Ready(val sessionInfo: NativeOTPSessionInfo) : NativeOTPInputEvent()
    class Failed(val message: String?) : NativeOTPInputEvent()
}
