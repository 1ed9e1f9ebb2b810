package payments.zomato.wallet.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One row of the wallet's transactions. */
class ZWalletTransactionData(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("amount") val amount: String? = null,
) : UniversalRvData, Serializable
