package payments.zomato.paymentkit.nativeotp.viewmodel

/** Why an OTP payment did not complete: the server's message, or a status code when it sent none. */
sealed class NativeOTPStatusObj {
    class MessageStatus(val message: String) : NativeOTPStatusObj()
    class ErrorCodeStatus(val code: Int) : NativeOTPStatusObj()
    class UnknownStatus(val code: Int) : NativeOTPStatusObj()
}
