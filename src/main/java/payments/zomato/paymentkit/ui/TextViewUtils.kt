package payments.zomato.paymentkit.ui

import android.view.View
import android.widget.TextView

/** Text helpers of the payment screens. */
object TextViewUtils {

    /** Shows [text] (or [fallback] when it is empty) in [view]; with neither, the view is hidden. */
    @JvmStatic
    fun bindText(view: TextView?, text: String?, fallback: String?) {
        view ?: return
        val shown = if (text.isNullOrEmpty()) fallback else text
        view.text = shown
        view.visibility = if (shown.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
