package payments.zomato.paymentkit.wallets

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The server's answer to adding a wallet: status, message, the wallet added and what to do next. */
class GSONGenericAddWalletResponse : Serializable {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("wallet")
    private var zWallet: ZWallet? = null

    @SerializedName("action_item_data")
    var actionItemData: ActionItemData? = null

    fun getzWallet(): ZWallet? = zWallet

    class GsonGenericAddWalletResponseContainer : Serializable {
        @SerializedName("add_wallet_response")
        var addWalletResponse: GSONGenericAddWalletResponse? = null
    }
}
