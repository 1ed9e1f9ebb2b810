package payments.zomato.paymentkit.creditlinewallet.viewmodel

import payments.zomato.paymentkit.creditlinewallet.models.CreditLineWalletResponse

/** The state of the credit-line wallet's details page. */
sealed class CreditLineWalletUiState {
    class Success(val data: CreditLineWalletResponse) : CreditLineWalletUiState()

    object Error : CreditLineWalletUiState()

    object Loading : CreditLineWalletUiState()
}
