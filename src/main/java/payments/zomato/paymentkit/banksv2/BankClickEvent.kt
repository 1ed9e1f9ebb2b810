package payments.zomato.paymentkit.banksv2

import payments.zomato.paymentkit.banks.ZBank

/** A bank picked on the bank options screen, with the bank type its result extra is keyed by. */
class BankClickEvent(
    val bankType: String,
    val bank: ZBank
)
