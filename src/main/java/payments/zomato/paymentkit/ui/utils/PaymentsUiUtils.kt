package payments.zomato.paymentkit.ui.utils

import android.graphics.Color
import android.view.View
import android.widget.TextView

/** Small view helpers of the payment screens. */
object PaymentsUiUtils {

    /** Shows [text] in [textView]; no text hides the view. */
    @JvmStatic
    fun setText(textView: TextView?, text: String?) {
        textView ?: return
        textView.text = text
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** The colour a server string names ("#RRGGBB", "#AARRGGBB" or a colour name); black when it names none. */
    @JvmStatic
    fun parseColor(color: String?): Int = try {
        Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        Color.BLACK
    } catch (e: NullPointerException) {
        Color.BLACK
    }
}
