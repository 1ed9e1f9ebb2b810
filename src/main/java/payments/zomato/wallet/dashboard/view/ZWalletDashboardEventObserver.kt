/*
 * Routes dashboard events to the fragment. Event type 0 treats the value as a commons event and
 * asks the view model for a tab refresh. Any other type treats the value as an action item and
 * resolves it against the host activity.
 */
package payments.zomato.wallet.dashboard.view

import androidx.lifecycle.Observer
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.commons.events.CommonsEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.GenericRefreshData
import payments.zomato.paymentkit.common.PaymentSdk

class ZWalletDashboardEventObserver(private val fragment : ZWalletDashboardFragment, private val eventType : Int) : Observer<Any?> {

    override fun onChanged(o: Any?) {

        when (eventType) {

            0 -> {
                val event = o as CommonsEvent
                // Refresh data is passed only when the event payload is GenericRefreshData;
                // otherwise the refresh runs with null.
                val refreshData = if (event.data is GenericRefreshData) event.data as? GenericRefreshData else null
                fragment.viewModel?.refresh(RequestType.TAB_REFRESH, refreshData)
            }

            else -> {
                val item = o as ActionItemData?
                val f = if (fragment.isAdded) {
                    fragment
                } else null
                // The action is dropped when the fragment is detached, when its activity is
                // finishing or destroyed, or when PaymentSdk has no action handler.
                f?.activity?.let { activity ->
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        PaymentSdk.actionHandler?.run {
                            ActionItemResolver.resolveActionItem(item!!, null, null, null, activity, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                        }
                    }
                }
            }
        }
    }
}
