/*
 * Writes the result of the credit-line details request into the repository's creditLineDetails as
 * a Resource. A success holds the inner response, and every other outcome falls through to
 * onFailure for a plain error.
 */
package payments.zomato.paymentkit.creditlinewallet.repository

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.creditlinewallet.models.CreditLineWalletResponse
import retrofit2.Call
import retrofit2.Response

class CreditLineCallback(val repository: CreditLineWalletRepository) :
    APICallback<ApiResponse<CreditLineWalletResponse>>() {
    override fun onFailure(call: Call<ApiResponse<CreditLineWalletResponse>>, t: Throwable?) {
        repository.creditLineDetails.value = Resource.error()
    }

    override fun onResponse(
        call: Call<ApiResponse<CreditLineWalletResponse>>,
        response: Response<ApiResponse<CreditLineWalletResponse>>
    ) {
        val responseContainer = response.body()
        if (response.raw().isSuccessful && responseContainer != null) {
            // The return keeps a success from being overwritten by the onFailure call below. A
            // null inner response makes the comparison false, so the !! after it never meets null.
            if (responseContainer.response?.status == "success") {
                repository.creditLineDetails.value = Resource.success(responseContainer.response!!)
                return
            }
        }
        onFailure(call, null)
    }
}
