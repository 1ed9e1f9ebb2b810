package payments.zomato.paymentkit.common

import payments.zomato.paymentkit.nativeotp.repository.CompletePaymentResponse
import retrofit2.Call

/** The bank SDK's OTP processing: takes the OTP of a payment flow and completes the payment. */
interface OtpProcessor {
    fun process(flowType: String, trackId: String, payload: String): Call<CompletePaymentResponse>?
}
