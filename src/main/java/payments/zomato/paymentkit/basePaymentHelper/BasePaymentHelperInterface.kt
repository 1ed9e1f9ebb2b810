package payments.zomato.paymentkit.basePaymentHelper

/** A cart's view model as the payment helper sees it. */
interface BasePaymentHelperInterface
