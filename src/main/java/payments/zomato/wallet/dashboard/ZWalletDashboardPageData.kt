package payments.zomato.wallet.dashboard

import java.io.Serializable

/** The wallet dashboard's page, as the server gives it. */
class ZWalletDashboardPageData : Serializable
