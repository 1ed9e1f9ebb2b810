package payments.zomato.paymentkit.tokenisation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.tokenisation.data.TokenisationOptInResponse

/** The tokenisation opt-in sheet's state: the opt-in call's result as the sheet observes it. */
class TokenisationOptInViewModel : ViewModel() {
    val optInResult = MutableLiveData<OptInResult>()

    sealed class OptInResult {
        object Loading : OptInResult()
        class Success(val response: TokenisationOptInResponse) : OptInResult()
        class Error(val message: String?) : OptInResult()
    }
}
