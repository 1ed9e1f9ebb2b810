package payments.zomato.wallet.dashboard

import java.io.Serializable

/** A page of the wallet's transactions, as the server gives it. */
class ZWalletDashboardTransactionsData : Serializable
