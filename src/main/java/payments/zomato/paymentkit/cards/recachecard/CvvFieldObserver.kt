/*
 * Applies LiveData values on the CVV screen: one instance sets the submit button's loading state,
 * another limits the CVV field's length and opens the keyboard on it.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer

// selector 0 updates the submit button, any other value sets up the CVV input
class CvvFieldObserver(private val fragment: CardCVVFragment, private val selector: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (selector) {
            0 -> {
                // The value must be a Boolean, and true puts the button into its loading state.
                fragment.binding.submitButton.setLoading(it as Boolean)
            }
            else -> {
                // The value must be a non-null Int, the field's maximum number of characters.
                // Focus is set before the keyboard is asked for.
                fragment.binding.cvvInput.setMaxLength(it as Int)
                fragment.binding.cvvInput.requestFocus()
                val v = fragment.binding.cvvInput
                if (v != null) {
                    val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
    }
}
