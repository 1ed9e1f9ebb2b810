package payments.zomato.paymentkit.paymentmethodsv2

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.network.PaymentPreferenceResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Ends a VPA's removal on the repository: a "success" answer is success, anything else an error with the server's message. */
class RemoveVpaCallback(private val repository: PaymentOptionsRepository) : Callback<ApiResponse<PaymentPreferenceResponse>> {
    override fun onResponse(call: Call<ApiResponse<PaymentPreferenceResponse>>, response: Response<ApiResponse<PaymentPreferenceResponse>>) {
        val answer = response.body()?.response
        repository.removeOptionResult.postValue(
            if (response.isSuccessful && answer?.status == "success") Resource.success(answer) else Resource.error(answer?.message)
        )
    }

    override fun onFailure(call: Call<ApiResponse<PaymentPreferenceResponse>>, t: Throwable) {
        repository.removeOptionResult.postValue(Resource.error(t.message))
    }
}
