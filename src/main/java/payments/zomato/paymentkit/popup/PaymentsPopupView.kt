package payments.zomato.paymentkit.popup

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A payment popup: its buttons hand the popup's positive or negative action to [listener]. */
class PaymentsPopupView(context: Context, val listener: PaymentsPopupListener) : LinearLayout(context) {

    /** Told which of the popup's actions the user chose. */
    interface PaymentsPopupListener {
        fun onActionClicked(action: ActionItemData?)

        fun onNegativeAction(action: ActionItemData?)
    }
}
