package payments.zomato.paymentkit.clickActions

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs a payment screen's click action: its [Listener] is offered it first, then the app's action handling runs it. */
object PaymentsClickActionHandler {

    interface Listener {
        /** True when the screen handled [action] itself. */
        fun onClickAction(action: ActionItemData, requestCode: Int): Boolean
    }

    @JvmStatic
    fun handleClickAction(activity: Activity, action: ActionItemData, listener: Listener?, extra: Any?, requestCode: Int) {
        if (listener?.onClickAction(action, requestCode) == true) return
        ClickActionUtils.handleActionItemData(activity, action)
    }
}
