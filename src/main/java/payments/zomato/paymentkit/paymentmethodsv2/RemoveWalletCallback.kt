package payments.zomato.paymentkit.paymentmethodsv2

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.network.PaymentPreferenceResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Posts the remove-wallet answer to [repository]: only a "success" status counts, anything else is an error with the server's message. */
class RemoveWalletCallback(private val repository: PaymentOptionsRepository) : Callback<ApiResponse<PaymentPreferenceResponse>> {

    override fun onResponse(call: Call<ApiResponse<PaymentPreferenceResponse>>, response: Response<ApiResponse<PaymentPreferenceResponse>>) {
        val answer = response.body()?.response
        repository.removeWalletLiveData.postValue(
            if (response.isSuccessful && answer?.status == "success") Resource.success(answer) else Resource.error(answer?.message)
        )
    }

    override fun onFailure(call: Call<ApiResponse<PaymentPreferenceResponse>>, t: Throwable) {
        repository.removeWalletLiveData.postValue(Resource.error(t.message))
    }
}
