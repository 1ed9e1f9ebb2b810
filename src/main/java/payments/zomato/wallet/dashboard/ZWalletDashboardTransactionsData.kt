package payments.zomato.wallet.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A page of the wallet's transactions, as the server gives it. */
class ZWalletDashboardTransactionsData(
    @Expose @SerializedName("results") val results: List<ZWalletTransactionData>? = null,
    @Expose @SerializedName("has_more") val hasMore: Boolean? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
) : Serializable
