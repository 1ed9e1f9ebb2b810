package payments.zomato.paymentkit.basePaymentHelper

/** What placing an order answers, whatever the cart: its status, the order, and how to pay for it. */
interface BasePlaceOrderResponse {
    val status: String?
    val message: String?
    val orderID: String?
    val paymentHash: String?
    val paymentFailureData: CartPaymentFailureData?
    val paymentsConfigParams: String?
}
