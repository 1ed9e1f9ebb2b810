package payments.zomato.paymentkit.ui.atoms

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.ClickDispatcher

/** One digit box of a payment OTP; a tap keeps the cursor at the end and is handed on to [clickListener]. */
class PaymentsOtpEditTextBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var clickListener: View.OnClickListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(1))
        setOnClickListener(ClickDispatcher(this, 20))
    }
}
