// Stands in for the bank SDK's OTP processor (a bank can't be had): sends the OTP to the stand-in server's complete_payment, which leaves the payment unpaid.
package payments.sdk

import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.FormBody
import payments.zomato.paymentkit.common.OtpProcessor
import payments.zomato.paymentkit.nativeotp.repository.CompletePaymentResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

object OtpProcessorStandIn : OtpProcessor {
    interface Service {
        @POST("v2/sdk/complete_payment")
        fun completePayment(@Body body: FormBody): Call<CompletePaymentResponse>
    }

    override fun process(flowType: String, trackId: String, payload: String): Call<CompletePaymentResponse>? =
        RetrofitHelper.createService(Service::class.java, null).completePayment(
            FormBody.Builder().add("flow_type", flowType).add("track_id", trackId).add("payload", payload).build())
}
