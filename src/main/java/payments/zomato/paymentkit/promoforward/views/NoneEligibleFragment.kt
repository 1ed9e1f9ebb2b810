package payments.zomato.paymentkit.promoforward.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.atom.ZTextView

/** Shown when no payment method is eligible for a promo: its title tells so. */
class NoneEligibleFragment : Fragment() {

    lateinit var title: ZTextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        title = ZTextView(inflater.context)
        return title
    }
}
