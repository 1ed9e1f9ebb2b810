package payments.zomato.paymentkit.ui.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.commons.network.utils.NetworkUtils

/**
 * The payment screens' stand-in for missing content: a loader while a page loads, and the error
 * texts with a retry button when it fails (no internet, or something went wrong).
 */
class PaymentsNoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NoContentView(context, attrs) {

    private val loader = ProgressBar(context).also { addView(it, 0) }

    /** Shows only the loader. */
    fun showLoading() {
        visibility = View.VISIBLE
        for (i in 0 until childCount) getChildAt(i).visibility = if (getChildAt(i) === loader) View.VISIBLE else View.GONE
    }

    /** Shows the error texts and retry button: no internet when offline, else something went wrong. */
    fun setErrorState(context: Context) {
        visibility = View.VISIBLE
        for (i in 0 until childCount) getChildAt(i).visibility = View.VISIBLE
        loader.visibility = View.GONE
        // Type 1 is something went wrong, 0 no internet.
        noContentViewType = if (NetworkUtils.isNetworkAvailable(context)) 1 else 0
    }

    fun setRetryClickListener(listener: OnClickListener?) = setOnRefreshClickListener(listener)

    /** The loader under the name the tokenisation screen calls. */
    fun showLoader() = showLoading()
}
