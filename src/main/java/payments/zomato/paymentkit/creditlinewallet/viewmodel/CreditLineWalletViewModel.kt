/*
 * Holds the credit-line page's state as two LiveData mapped from the repository's results. It
 * offers two actions that each set a loading value first and then send a request whose callback
 * writes the final value back into the repository.
 */
package payments.zomato.paymentkit.creditlinewallet.viewmodel

import android.content.res.Resources
import androidx.camera.camera2.internal.h_2
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.application.zomato.faq.viewmodels.FaqMapper
import com.zomato.commons.network.Resource
import okhttp3.FormBody
import payments.zomato.paymentkit.creditlinewallet.repository.CreditLineWalletRepository
import payments.zomato.paymentkit.creditlinewallet.repository.CreditLineCallback
import payments.zomato.paymentkit.creditlinewallet.repository.AddWalletCallback

class CreditLineWalletViewModel(
    val repository: CreditLineWalletRepository,
    resources: Resources
) :
    ViewModel() {
    /**
     * Transformations.map applies the mapper only while the result has an active observer, each
     * time the repository value changes.
     */
    val creditLineState = Transformations.map(repository.creditLineDetailsLiveData, FaqMapper(11))

    val walletSummaryState = Transformations.map(repository.addWalletResultLiveData, h_2(resources, 9))

    fun fetchCreditLine() {
        val body = FormBody.Builder().build()
        // Publish the loading state before the request is sent
        repository.creditLineDetails.value = Resource.loading()
        // With a null paymentsService nothing is sent, and the state stays at loading; signUp
        // behaves the same way.
        repository.paymentsService?.fetchCreditLineDetails(body)?.enqueue(CreditLineCallback(repository))
    }

    /** The sign-up button: asks the server to link the credit-line wallet; the answer lands in walletSummaryState. */
    fun signUp() {
        repository.addWalletResult.value = Resource.loading()
        repository.paymentsService?.signUpCreditLine(FormBody.Builder().build())?.enqueue(AddWalletCallback(repository))
    }
}
