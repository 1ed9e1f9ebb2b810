package payments.zomato.wallet

import java.io.Serializable

/** The server's answer to a wallet order's payment status. */
class ZWalletCartPaymentStatusResponse : Serializable
