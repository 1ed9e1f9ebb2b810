package payments.zomato.paymentkit.creditlinewallet.repository

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer
import okhttp3.p
import retrofit2.a
import retrofit2.b
import retrofit2.b_2
import retrofit2.u

class AddWalletCallback(val repository: CreditLineWalletRepository) :
    APICallback<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer>() {
    override fun onFailure(
        call: b_2<GsonGenericAddWalletResponseContainer>,
        t: Throwable?
    ) {
        repository.addWalletResult.value = Resource.error()
    }

    override fun onResponse(
        call: b_2<GsonGenericAddWalletResponseContainer>,
        response: u<GsonGenericAddWalletResponseContainer>
    ) {
        val responseContainer = response.b
        val addWalletResponse = responseContainer?.addWalletResponse
        // A missing body, a missing addWalletResponse or a failed response.a.p check all go
        // through onFailure, so every such case ends in the same plain error.
        if (response.a.p && addWalletResponse != null) {
            // A "success" status without a wallet still counts as an error and carries the server
            // message.
            if (addWalletResponse.status == "success" && addWalletResponse.getzWallet() != null) {
                repository.addWalletResult.value = Resource.success(addWalletResponse)
            } else {
                repository.addWalletResult.value = Resource.error(addWalletResponse.message)
            }
        } else {
            // The throwable is null because onFailure never reads it.
            onFailure(call, null)
        }
    }
}
