/* Stand-in for the payment kit's premium checkout screen: shows the state it is handed; every order stays unpaid. */
package payments.zomato.paymentkit.premiumcheckout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Stand-in for the payment kit's premium checkout screen (a payment SDK is not rebuilt): it shows
 * the state the cart hands it; no payment is made, so the order stays unpaid.
 */
class PremiumCheckoutFragment : Fragment() {

    var shouldRefresh = false
    var state: String? = null
        private set
    private var stateView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).also { stateView = it; it.text = state ?: "unpaid" }

    fun updateState(state: String) {
        this.state = state
        stateView?.text = state
    }

    /** Drops the refresh flag once the screen is redrawn. */
    fun refresh() {
        if (!shouldRefresh) return
        shouldRefresh = false
        stateView?.text = state ?: "unpaid"
    }
}
