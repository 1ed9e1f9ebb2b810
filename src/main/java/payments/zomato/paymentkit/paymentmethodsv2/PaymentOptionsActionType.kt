package payments.zomato.paymentkit.paymentmethodsv2

/** What a tap on the payment options screen asks for. */
enum class PaymentOptionsActionType {
    SELECT,
    ADD_VPA,
    SHOW_BANKS,
    ADD_CARD,
    SHOW_CREDITS_LEDGER,
    LINK_WALLET,
    CREDIT_LINE_CREATE_WALLET
}
