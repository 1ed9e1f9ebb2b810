package payments.zomato.paymentkit.paymentmethodsv2

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import okhttp3.FormBody
import payments.zomato.paymentkit.common.PaymentSdk
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.network.PaymentPreferenceResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The payment options screen's server state: removing a wallet or a VPA, and a saved method's preference. */
class PaymentOptionsRepository {
    val removeWalletLiveData = MutableLiveData<Resource<Any>>()
    val removeOptionResult = MutableLiveData<Resource<Any>>()
    val updatePreferenceLiveData = MutableLiveData<Resource<PaymentPreferenceResponse>>()

    /** Sends the preference change; only a "success" answer counts, anything else is an error with the server's message. */
    fun updatePaymentPreference(body: FormBody) {
        val call = PaymentSdk.paymentsService?.updatePaymentPreference(body) ?: return
        updatePreferenceLiveData.value = Resource.loading()
        call.enqueue(object : Callback<ApiResponse<PaymentPreferenceResponse>> {
            override fun onResponse(call: Call<ApiResponse<PaymentPreferenceResponse>>, response: Response<ApiResponse<PaymentPreferenceResponse>>) {
                val answer = response.body()?.response
                updatePreferenceLiveData.postValue(
                    if (response.isSuccessful && answer?.status == "success") Resource.success(answer) else Resource.error(answer?.message)
                )
            }

            override fun onFailure(call: Call<ApiResponse<PaymentPreferenceResponse>>, t: Throwable) {
                updatePreferenceLiveData.postValue(Resource.error(t.message))
            }
        })
    }
}
