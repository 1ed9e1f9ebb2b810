package payments.zomato.paymentkit.basePaymentHelper

/** A screen's side of the payment helper: the view model that a payment screen talks to. */
interface BasePaymentHelperInteraction
