package payments.zomato.paymentkit.topupwallet.viewmodel

/** What the top-up screen's submit button does. */
enum class SubmitButtonState {
    ADD_PAYMENT_METHOD,
    CHANGE_PAYMENT_METHOD,
    PROCEED_TO_ADD_MONEY,
    LOADING
}
