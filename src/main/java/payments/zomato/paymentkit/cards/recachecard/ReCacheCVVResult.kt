package payments.zomato.paymentkit.cards.recachecard

/** The outcome of re-caching a saved card's CVV, as the CVV screen shows it. */
sealed class ReCacheCVVResult {
    /** isSuccess false: the card is cached but the payment goes on elsewhere, so the screen stays. */
    class Success(val isSuccess: Boolean = true) : ReCacheCVVResult()

    class Failure(val message: String) : ReCacheCVVResult()
}
