// Stands in for the shrunk mapper (h_2) that the credit-line wallet's view model hands lifecycle's map (id 9): the add-wallet result to the sign-up state.
package androidx.camera.camera2.internal

import android.content.res.Resources
import androidx.arch.core.util.Function
import com.application.zomato.R
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.creditlinewallet.viewmodel.SignUpState
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse

class h_2(private val resources: Resources, private val id: Int) : Function<Resource<GSONGenericAddWalletResponse>, SignUpState> {
    /** Linked only when the server said "success"; any other answer is an error with its message, or a generic one. */
    override fun apply(input: Resource<GSONGenericAddWalletResponse>): SignUpState {
        val data = input.data
        return when {
            input.status == Resource.Status.LOADING -> SignUpState.Loading
            input.status == Resource.Status.SUCCESS && data?.status == "success" -> SignUpState.Success(data.message, data.getzWallet())
            else -> SignUpState.Error(data?.message ?: input.message ?: resources.getString(R.string.payments_generic_error_message))
        }
    }
}
