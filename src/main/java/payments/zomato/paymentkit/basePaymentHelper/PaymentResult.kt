package payments.zomato.paymentkit.basePaymentHelper

/** How a payment ended, as a payment screen's view model reports it. */
interface PaymentResult
