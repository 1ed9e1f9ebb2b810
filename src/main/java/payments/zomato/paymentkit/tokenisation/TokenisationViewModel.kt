package payments.zomato.paymentkit.tokenisation

import androidx.lifecycle.ViewModel

/** The card tokenisation consent page's view model: the state of its alert box. */
class TokenisationViewModel : ViewModel() {

    /** The alert box as the page shows it: fetched, failed (with the server's message) or loading. */
    sealed class AlertBoxState {
        class Success(val data: AlertBoxDataResponse) : AlertBoxState()
        class Error(val message: String?) : AlertBoxState()
        object Loading : AlertBoxState()
    }
}
