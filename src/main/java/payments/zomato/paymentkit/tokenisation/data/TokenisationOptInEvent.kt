package payments.zomato.paymentkit.tokenisation.data

/** A step of the card tokenisation opt-in sheet. */
sealed class TokenisationOptInEvent {
    object Dismiss : TokenisationOptInEvent()
    class ShowError(val message: String) : TokenisationOptInEvent()
}
