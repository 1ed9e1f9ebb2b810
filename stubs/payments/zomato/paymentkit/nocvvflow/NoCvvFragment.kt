/* Stand-in for the payment kit's no-CVV card payment screen (a payment SDK is not rebuilt): no payment is made, the order stays unpaid. */
package payments.zomato.paymentkit.nocvvflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import payments.zomato.paymentkit.models.NoCvvDetailsData

class NoCvvFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = "unpaid" }

    companion object {
        fun newInstance(data: NoCvvDetailsData): NoCvvFragment = NoCvvFragment().apply {
            arguments = Bundle().apply { putSerializable("init_data", data) }
        }
    }
}
