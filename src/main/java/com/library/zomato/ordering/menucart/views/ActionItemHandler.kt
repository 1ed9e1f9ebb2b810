/*
 * Resolves an action item against the fragment's host activity, and ActionItemOnResult sends the
 * result back to the view model.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemHandler(private val fragment: BaseCartFragment) : (ActionItemData?) -> Unit {
    override fun invoke(data: ActionItemData?) {
        // Nothing is resolved without a host activity, or while it is finishing or destroyed, so
        // the resolver never gets a dying context.
        fragment.hostActivity?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.let {
                ActionItemResolver.resolve(
                    actionItemData = data,
                    context = it,
                    listener = ActionItemOnResult(fragment),
                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                )
            }
    }

}
