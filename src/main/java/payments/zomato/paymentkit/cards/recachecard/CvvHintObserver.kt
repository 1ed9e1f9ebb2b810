/*
 * Applies LiveData values on the CVV screen: one instance sets whether the submit button is
 * enabled, the other shows or hides the CVV hint text.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import payments.zomato.paymentkit.ui.utils.PaymentUiUtils

// selector 0 updates the submit button, any other value sets the "what is CVV" hint
class CvvHintObserver(private val fragment: CardCVVFragment, private val selector: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (selector) {
            0 -> {
                fragment.binding.submitButton.setButtonEnabled(it as Boolean)
            }
            else -> {
                val text = it as String?
                if (TextUtils.isEmpty(text)) {
                    fragment.binding.whatIsCvv.visibility = View.GONE
                } else {
                    fragment.binding.whatIsCvv.visibility = View.VISIBLE
                    PaymentUiUtils.setBoldText(text!!, fragment.binding.whatIsCvv, R.color.sushi_grey_600, fragment.ChangeCvvBoldTitle())
                }
            }
        }
    }
}
