package payments.zomato.paymentkit.paymentmethodsv2

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.network.PaymentPreferenceResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Posts the remove-wallet answer to [repository]: only a "success" status counts, anything else is an error with the server's message. */
class RemoveWalletCallback(repository: PaymentOptionsRepository) : RemovalAnswerCallback(repository.removeWalletLiveData)

/** Posts a payment option's removal answer to [result]: only a "success" status counts, anything else is an error with the server's message. */
open class RemovalAnswerCallback(private val result: MutableLiveData<Resource<Any>>) : Callback<ApiResponse<PaymentPreferenceResponse>> {

    override fun onResponse(call: Call<ApiResponse<PaymentPreferenceResponse>>, response: Response<ApiResponse<PaymentPreferenceResponse>>) {
        val answer = response.body()?.response
        result.postValue(
            if (response.isSuccessful && answer?.status == "success") Resource.success(answer) else Resource.error(answer?.message)
        )
    }

    override fun onFailure(call: Call<ApiResponse<PaymentPreferenceResponse>>, t: Throwable) {
        result.postValue(Resource.error(t.message))
    }
}
