/*
 * Routes LiveData values for the menu-cart activity according to an integer mode. In mode 0 it
 * walks a list of blocker items and dispatches each one by its config type: either as a generic
 * bottom sheet action or as a click action handled by the activity. In any other mode it replaces
 * the matching row in the activity's adapter. If the adapter is null, row updates are dropped.
 */
package com.application.zomato.newRestaurant.view

import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import androidx.lifecycle.Observer

class ResMenuBlockerObserver(val activity: ResMenuCartActivity, val mode: Int) :
    Observer<Any?> {
    override fun onChanged(original: Any?) {
        // mode 0 observes blocker items, any other mode observes a single item update
        when (mode) {
            0 -> {
                (original as List<BlockerItemData>?)?.forEach {
                    if (it.blockerConfig?.type == "open_generic_bottom_sheet") {
                        // blockerData that is not a GenericBottomSheetData becomes null through
                        // the safe cast rather than throwing.
                        val actionData = ActionItemData(
                            "open_generic_bottom_sheet",
                            (it.blockerData) as? GenericBottomSheetData
                        )
                        ActionItemResolver.resolve(
                            actionData,
                            activity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    } else if (it.blockerConfig?.type == "click_action") {
                        activity.handleClickAction(it.blockerData as? ActionItemData)
                    }
                }
            }
            else -> {
                // This mode expects a non-null UniversalRvData, and any other value, null
                // included, throws on this cast.
                val data = original as UniversalRvData
                val resPrepareItem = data as? IdentifiableData
                if (resPrepareItem != null) {
                    // An adapter item matches only if it is identifiable, has a non-empty id and
                    // that id equals the update's id. An update whose id is null therefore never
                    // matches, and the index stays -1.
                    val prepareItemIndex = activity.adapter?.items?.indexOfFirst { item ->
                        if (item is IdentifiableData && !item.id.isNullOrEmpty())
                            item.id == resPrepareItem.id
                        else false
                    } ?: -1
                    if (prepareItemIndex != -1) {
                        // Only the first matching row is replaced.
                        activity.adapter?.updateItem(prepareItemIndex, data)
                    }
                }
            }
        }
    }
}
