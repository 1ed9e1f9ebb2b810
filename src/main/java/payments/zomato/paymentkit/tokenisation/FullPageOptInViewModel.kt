package payments.zomato.paymentkit.tokenisation

import androidx.lifecycle.ViewModel

/** The full-page card tokenisation opt-in's state. */
class FullPageOptInViewModel : ViewModel() {

    /** The opt-in page's load: loading, its page, or an error with the server's message. */
    sealed class TokenisationResult {
        object Loading : TokenisationResult()
        class Success(val data: FullPageOptInData) : TokenisationResult()
        class Error(val message: String?) : TokenisationResult()
    }
}
