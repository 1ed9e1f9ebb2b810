package payments.zomato.paymentkit.retry

import com.zomato.ui.atomiclib.atom.ZButton
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The retry-payment sheet; its height is set as a share of the screen's ([heightRatio]). */
class RetryFragment : BottomSheetDialogFragment() {

    var heightRatio: Double = 0.0
    var containerView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).also {
            containerView = it
            rvTitle = com.zomato.ui.atomiclib.atom.ZTextView(inflater.context).also(it::addView)
        }
    }

    /** The sheet's footer button (the retry), once the sheet made one. */
    var footerButton: ZButton? = null

    /** The payment's tracking id, sent with the sheet's events. */
    var trackingId: String? = null

    /** The title over the sheet's list of payment options. */
    var rvTitle: com.zomato.ui.atomiclib.atom.ZTextView? = null
}
