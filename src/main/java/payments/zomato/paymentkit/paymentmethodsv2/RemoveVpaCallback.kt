package payments.zomato.paymentkit.paymentmethodsv2

/** Ends a VPA's removal on the repository: a "success" answer is success, anything else an error with the server's message. */
class RemoveVpaCallback(repository: PaymentOptionsRepository) : RemovalAnswerCallback(repository.removeOptionResult)
