/*
 * Holds the credit-line wallet's server results as LiveData, each wrapped in Resource: its details
 * and the outcome of adding it. Writers set the mutable fields, and readers observe the read-only
 * views, which are the same objects.
 */
package payments.zomato.paymentkit.creditlinewallet.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.common.PaymentSdk
import payments.zomato.paymentkit.creditlinewallet.models.CreditLineWalletResponse
import payments.zomato.paymentkit.network.PaymentsService
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse

/** The credit-line wallet's server state: its details and the result of adding it. */
class CreditLineWalletRepository(sdk: PaymentSdk) {
    /**
     * Read once from the SDK at construction; null when the SDK gives no service.
     */
    val paymentsService: PaymentsService? = sdk.paymentsService

    val creditLineDetails = MutableLiveData<Resource<CreditLineWalletResponse>>()
    val creditLineDetailsLiveData: LiveData<Resource<CreditLineWalletResponse>> = creditLineDetails

    val addWalletResult = MutableLiveData<Resource<GSONGenericAddWalletResponse>>()
    val addWalletResultLiveData: LiveData<Resource<GSONGenericAddWalletResponse>> = addWalletResult
}
