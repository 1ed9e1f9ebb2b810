package payments.zomato.wallet.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.HeaderData
import java.io.Serializable

/** The wallet dashboard's page, as the server gives it: its header and the first page of transactions. */
class ZWalletDashboardPageData(
    @Expose @SerializedName("header") val header: HeaderData? = null,
    @Expose @SerializedName("results") val results: List<ZWalletTransactionData>? = null,
    @Expose @SerializedName("has_more") val hasMore: Boolean? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
) : Serializable
