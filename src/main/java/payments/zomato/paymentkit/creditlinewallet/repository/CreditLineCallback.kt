package payments.zomato.paymentkit.creditlinewallet.repository

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.creditlinewallet.models.CreditLineWalletResponse
import okhttp3.p
import retrofit2.a
import retrofit2.b
import retrofit2.b_2
import retrofit2.u

class CreditLineCallback(val repository: CreditLineWalletRepository) :
    APICallback<ApiResponse<CreditLineWalletResponse>>() {
    override fun onFailure(call: b_2<ApiResponse<CreditLineWalletResponse>>, t: Throwable?) {
        repository.creditLineDetails.value = Resource.error()
    }

    override fun onResponse(
        call: b_2<ApiResponse<CreditLineWalletResponse>>,
        response: u<ApiResponse<CreditLineWalletResponse>>
    ) {
        val responseContainer = response.b
        if (response.a.p && responseContainer != null) {
            // A null inner response makes this comparison false, so every non-success case falls
            // through to onFailure.
            if (responseContainer.response?.status == "success") {
                repository.creditLineDetails.value = Resource.success(responseContainer.response!!)
                // Without this return, the onFailure call below would overwrite the success value
                // with an error.
                return
            }
        }
        onFailure(call, null)
    }
}
