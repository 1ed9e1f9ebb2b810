package payments.zomato.paymentkit.paymentszomato.utils

/** The payment kit as one service of the app uses it: set up once before its screens open. */
interface PaymentsClient {
    fun initialize()
}
