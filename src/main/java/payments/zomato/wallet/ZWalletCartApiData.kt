package payments.zomato.wallet

import java.io.Serializable

/** The server's answer to adding money to the wallet: the cart to pay for. */
class ZWalletCartApiData : Serializable
