package payments.zomato.paymentkit.paymentmethodsv2

/** Helpers of the payment options screen. */
object Utils {
    /** A tap on the payment options screen: what it asks for, the row's data and an entered phone number. */
    class PaymentActionEvent(
        val actionType: PaymentOptionsActionType,
        val data: Any? = null,
        val phoneNumber: String? = null
    )
}
