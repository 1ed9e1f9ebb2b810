package payments.zomato.paymentkit.paymentmethodsv2

/** The payment options screen either selects a method for a payment or manages saved ones. */
enum class PaymentOptionsPageType {
    SELECT,
    MANAGE
}
