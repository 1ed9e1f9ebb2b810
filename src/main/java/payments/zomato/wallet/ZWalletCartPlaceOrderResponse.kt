package payments.zomato.wallet

import java.io.Serializable

/** The server's answer to placing the wallet cart's order. */
class ZWalletCartPlaceOrderResponse : Serializable
