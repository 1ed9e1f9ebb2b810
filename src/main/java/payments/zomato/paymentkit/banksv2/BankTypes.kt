package payments.zomato.paymentkit.banksv2

/** Which list of banks the bank options screen fetches. */
enum class BankTypes {
    NETBANKING,
    BANK_TRANSFER
}
