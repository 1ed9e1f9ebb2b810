/*
 * Writes the answer to one OTP complete-payment call into the repository: a body goes to
 * completePaymentResponse, while a missing body or a failed call sets completePaymentFailure, then
 * errorEvent.
 */
package payments.zomato.paymentkit.nativeotp.repository

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hands the complete-payment answer of one OTP submission to the repository. */
class NativeOTPPaymentCallback(
    val orderId: String?,
    val isSavedCard: Boolean?,
    val trackId: String,
    private val repository: NativeOTPRepository,
    val transactionId: String?,
    val paymentMethodType: String?,
    val paymentMethodId: String?,
    val isRetry: Boolean?
) : Callback<CompletePaymentResponse> {

    override fun onResponse(call: Call<CompletePaymentResponse>, response: Response<CompletePaymentResponse>) {
        val body = response.body()
        // A response without a body, such as an HTTP 500 error, is treated as a failure with the
        // message "HTTP 500".
        if (body == null) onFailure(call, IllegalStateException("HTTP ${response.code()}"))
        else repository.completePaymentResponse.value = body
    }

    override fun onFailure(call: Call<CompletePaymentResponse>, t: Throwable) {
        repository.completePaymentFailure.value = Unit
        repository.errorEvent.value = t
    }
}
