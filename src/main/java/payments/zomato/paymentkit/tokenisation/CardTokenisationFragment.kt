package payments.zomato.paymentkit.tokenisation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView

/** Asks to tokenise the user's saved cards; its messages are toasts on its activity. */
class CardTokenisationFragment : Fragment() {

    /** The loader while the cards load, and the error state when they fail. */
    lateinit var ncv: PaymentsNoContentView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ncv = PaymentsNoContentView(inflater.context)
        return ncv
    }
}
