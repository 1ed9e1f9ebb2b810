package payments.zomato.paymentkit.creditlinewallet.viewmodel

import payments.zomato.paymentkit.wallets.ZWallet

/** The state of signing up for the credit-line wallet, as its sign-up button shows it. */
sealed class SignUpState {
    class Success(val message: String?, val linkedWallet: ZWallet?) : SignUpState()

    class Error(val message: String?) : SignUpState()

    object Loading : SignUpState()
}
