package payments.zomato.paymentkit.models

import java.io.Serializable

/** What opening a wallet's own app to pay needs (Paytm or Amazon Pay). */
class WalletInvokeFlowData(
    val walletType: String? = null,
    val packageName: String? = null,
    val orderId: String? = null,
    val txnToken: String? = null,
    val mid: String? = null,
    val amount: Double? = null,
    val price: String? = null,
    val payUrl: String? = null
) : Serializable
