package payments.zomato.paymentkit.basePaymentHelper

/** The payment helper's side: what it tells the screen's view model while a payment runs. */
interface BasePaymentHelperCallback
