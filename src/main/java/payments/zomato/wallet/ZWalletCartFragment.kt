package payments.zomato.wallet

import androidx.fragment.app.Fragment
import payments.zomato.paymentkit.clickActions.PaymentsClickActionHandler

/** The wallet's add-money cart; its buttons' click actions are offered to [actionListener] first. */
class ZWalletCartFragment : Fragment() {

    var actionListener: PaymentsClickActionHandler.Listener? = null

    companion object {
        @JvmStatic
        fun newInstance(): ZWalletCartFragment = ZWalletCartFragment()
    }
}
