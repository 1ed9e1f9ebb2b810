/*
 * Builds its layout in code: a vertical LinearLayout with the title above the no-content view, in
 * the order they are added. Both views are lateinit and set only in onCreateView, so reading them
 * before the view exists throws.
 */
package payments.zomato.paymentkit.promoforward.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView

/** Lists the payment methods a promo is eligible for, under its title; loading and errors show in [noContentView]. */
class MultipleEligibleFragment : Fragment() {

    lateinit var title: ZTextView
    lateinit var noContentView: PaymentsNoContentView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Vertical, so each added view stacks below the one before it.
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        title = ZTextView(inflater.context).also { root.addView(it) }
        noContentView = PaymentsNoContentView(inflater.context).also { root.addView(it) }
        return root
    }
}
