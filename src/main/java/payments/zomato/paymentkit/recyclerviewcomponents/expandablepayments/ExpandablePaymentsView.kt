package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.ClickRouter
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A payment row that expands to an input field (a wallet's phone number, a VPA): a tap on the
 * title opens or shuts it, and its proceed button checks the input against the option's regex,
 * showing the error line or telling [listener] of the valid option.
 */
class ExpandablePaymentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface ExpandablePaymentOptionListener {
        fun onValidOptionEntered(option: ExpandablePaymentOption)
    }

    var listener: ExpandablePaymentOptionListener? = null

    private val titleView = ZTextView(context)
    private val inputField = EditText(context)
    val errorView = ZTextView(context).apply { setText(R.string.payments_generic_error_message) }
    private val proceedButton = ZButton(context).apply { setText(R.string.payments_proceed) }

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(inputField)
        addView(errorView)
        addView(proceedButton)
    }

    fun getInputField(): EditText = inputField

    fun setData(option: ExpandablePaymentOption) {
        titleView.text = option.title
        val expanded = if (option.showExpanded) VISIBLE else GONE
        inputField.visibility = expanded
        proceedButton.visibility = expanded
        errorView.visibility = if (option.showExpanded && option.showErrorMessage) VISIBLE else GONE
        titleView.setOnClickListener {
            option.showExpanded = !option.showExpanded
            setData(option)
        }
        proceedButton.setOnClickListener(ClickRouter(this, 11, option, listener))
    }
}
