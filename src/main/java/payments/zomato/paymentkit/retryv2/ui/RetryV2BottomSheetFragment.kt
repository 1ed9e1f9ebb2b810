/*
 * Gets its RetryV2ViewModel in onCreate, then builds a FrameLayout holding a ProgressBar kept in
 * loaderView. Both fields stay null until those callbacks run, so callers must check them.
 */
package payments.zomato.paymentkit.retryv2.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The second retry-payment sheet, with a loader shown while a retry is on its way. */
class RetryV2BottomSheetFragment : BottomSheetDialogFragment() {

    var heightRatio: Double = 0.0
    var loaderView: View? = null
    var viewModel: payments.zomato.paymentkit.retryv2.viewmodel.RetryV2ViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same instance comes back after a configuration change.
        viewModel = androidx.lifecycle.ViewModelProvider(this)[payments.zomato.paymentkit.retryv2.viewmodel.RetryV2ViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        // Starts hidden, so the sheet opens without a loader until a caller shows it.
        loaderView = ProgressBar(inflater.context).also { it.visibility = View.GONE; root.addView(it) }
        return root
    }
}
