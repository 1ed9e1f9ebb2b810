package payments.zomato.paymentkit.basePaymentHelper

/** The payment helper's view of a cart view model, under the name the app's cashless cart uses. */
typealias PaymentHelperCommunicator = BasePaymentHelperInterface
