/*
 * Turns the answer to the add-wallet request into a Resource on the repository's addWalletResult,
 * so whoever observes that value sees a success, an error with the server's message, or a plain
 * error. onResponse picks the case and hands every transport or shape problem to onFailure, which
 * is the only plain-error path.
 */
package payments.zomato.paymentkit.creditlinewallet.repository

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer
import retrofit2.Call
import retrofit2.Response

class AddWalletCallback(val repository: CreditLineWalletRepository) :
    APICallback<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer>() {
    override fun onFailure(
        call: Call<GsonGenericAddWalletResponseContainer>,
        t: Throwable?
    ) {
        repository.addWalletResult.value = Resource.error()
    }

    override fun onResponse(
        call: Call<GsonGenericAddWalletResponseContainer>,
        response: Response<GsonGenericAddWalletResponseContainer>
    ) {
        val responseContainer = response.body()
        val addWalletResponse = responseContainer?.addWalletResponse
        // A missing body, a missing addWalletResponse or a failed response.raw().isSuccessful check all go
        // through onFailure, so every such case ends in the same plain error.
        if (response.raw().isSuccessful && addWalletResponse != null) {
            // Success needs both the status string "success" and a non-null zWallet. A "success"
            // status that comes back with no wallet still ends as an error carrying the server's
            // message.
            if (addWalletResponse.status == "success" && addWalletResponse.getzWallet() != null) {
                repository.addWalletResult.value = Resource.success(addWalletResponse)
            } else {
                repository.addWalletResult.value = Resource.error(addWalletResponse.message)
            }
        } else {
            onFailure(call, null)
        }
    }
}
