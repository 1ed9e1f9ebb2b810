/*
 * Inflates activity_top_up_wallet without a parent and looks up its input field and submit button
 * once, at construction.
 */
package payments.zomato.paymentkit.databinding

import android.view.LayoutInflater
import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/** The views of activity_top_up_wallet that the top-up screen binds. */
class ActivityTopUpWalletBinding private constructor(val root: View) {
    /**
     * Both lookups are non-null types, so a layout missing either id throws during inflate.
     */
    val inputField: ZTextInputField = root.findViewById(R.id.input_field)
    val submitButton: ZButtonWithLoader = root.findViewById(R.id.submit_button)

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityTopUpWalletBinding =
            ActivityTopUpWalletBinding(inflater.inflate(R.layout.activity_top_up_wallet, null, false))
    }
}
