/*
 * Builds a vertical layout holding one loader button, kept in bottomButton1 once onCreateView
 * runs. Events reach the sheet through the static onOptInEvent, which turns ShowError into a short
 * toast and Dismiss into closing the sheet. The host sets listener and isOptInPending.
 */
package payments.zomato.paymentkit.tokenisation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import payments.zomato.paymentkit.tokenisation.data.TokenisationOptInEvent
import payments.zomato.paymentkit.tokenisation.data.TokenisationOptInResponse

/** The sheet asking the user to tokenise a saved card; its result goes to [listener]. */
class TokenisationOptInBottomSheetFragment : BottomSheetDialogFragment() {

    interface OptInListener {
        fun onOptInSuccess(response: TokenisationOptInResponse)
    }

    var listener: OptInListener? = null
    var isOptInPending = true
    lateinit var bottomButton1: ZButtonWithLoader

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context)
        root.orientation = LinearLayout.VERTICAL
        bottomButton1 = ZButtonWithLoader(inflater.context)
        root.addView(bottomButton1)
        return root
    }

    /**
     * Shows nothing once the fragment is detached, because context is then null.
     */
    fun showError(message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    companion object {
        /**
         * Lets Java callers use it as a static method of the fragment class.
         */
        @JvmStatic
        fun onOptInEvent(fragment: TokenisationOptInBottomSheetFragment, event: TokenisationOptInEvent) {
            when (event) {
                is TokenisationOptInEvent.ShowError -> fragment.showError(event.message)
                // Dismiss is a single object, so it is matched by equality rather than by type.
                TokenisationOptInEvent.Dismiss -> fragment.dismiss()
            }
        }
    }
}
