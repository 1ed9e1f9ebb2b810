package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

/** The kind of saved method a payment option row stands for. */
enum class PaymentOptionType {
    CARD,
    WALLET,
    UPI,
    BANK,
    BANK_TRANSFER,
    PAY_ON_DELIVERY
}
