/*
 * Inflates payments_fragment_card_cvv and looks up the CVV screen's input, hint, error text,
 * consent box and submit button once, at construction; each lookup is a non-null type, so a
 * missing id throws during inflate.
 */
package payments.zomato.paymentkit.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/** The views of payments_fragment_card_cvv that the CVV screen binds. */
class PaymentsFragmentCardCvvBinding private constructor(val root: View) {
    val cvvInput: ZTextInputField = root.findViewById(R.id.cvv_input)
    val whatIsCvv: ZTextView = root.findViewById(R.id.what_is_cvv)
    val errorText: ZTextView = root.findViewById(R.id.error_text)
    val saveCardConsentCheckbox: CheckBox = root.findViewById(R.id.save_card_consent_checkbox)

    /** The save-card consent box under the name its click tracking reads. */
    val consentCheckBox: CheckBox get() = saveCardConsentCheckbox
    val submitButton: ZButtonWithLoader = root.findViewById(R.id.submit_button)

    companion object {
        // parent and attach go straight to the inflater; the CVV fragment passes its container
        // with attach false, so the container supplies layout params only.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): PaymentsFragmentCardCvvBinding =
            PaymentsFragmentCardCvvBinding(inflater.inflate(R.layout.payments_fragment_card_cvv, parent, attach))
    }
}
