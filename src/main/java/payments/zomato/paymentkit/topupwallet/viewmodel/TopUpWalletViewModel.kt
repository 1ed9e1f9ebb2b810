package payments.zomato.paymentkit.topupwallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The top-up screen's state: what its submit button does and the events it raises (pick a payment method,
 * add money, start the payment). The payment itself goes to the payment services, which are not rebuilt:
 * it ends unpaid.
 */
class TopUpWalletViewModel : ViewModel() {
    val submitState = MutableLiveData(SubmitButtonState.ADD_PAYMENT_METHOD)
    val addPaymentMethodEvent = MutableLiveData(false)
    val addMoneyEvent = MutableLiveData(false)
    val openPaymentMethods = MutableLiveData(false)
    val startPaymentLD = MutableLiveData(false)
    val paymentFailed = MutableLiveData(false)

    /** A payment method was picked: the button now adds money with it. */
    fun onPaymentMethodSelected() {
        submitState.value = SubmitButtonState.PROCEED_TO_ADD_MONEY
    }

    /** The payment stand-in answers unpaid: the button offers to change the method. */
    fun proceedWithPayment() {
        submitState.value = SubmitButtonState.LOADING
        paymentFailed.value = true
        submitState.value = SubmitButtonState.CHANGE_PAYMENT_METHOD
    }
}
