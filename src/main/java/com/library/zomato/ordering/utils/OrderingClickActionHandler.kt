package com.library.zomato.ordering.utils

import android.app.Activity
import com.zomato.android.zcommons.clickAction.ClickActionFlow
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener

/**
 * Runs the click actions of the ordering screens through [ActionItemResolver]. A null action or
 * a finished activity does nothing.
 */
object OrderingClickActionHandler {

    @JvmStatic
    fun handleClickAction(
        action: ActionItemData?,
        activity: Activity?,
        flowType: ClickActionFlow = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
    ) {
        handleActionItem(action, activity, flowType = flowType)
    }

    /**
     * [apiCallListener] is the screen waiting on an api call action; the resolver runs no api
     * call actions yet, so it is not called.
     */
    @JvmStatic
    @JvmOverloads
    fun handleActionItem(
        action: ActionItemData?,
        activity: Activity?,
        apiCallListener: ApiCallActionListener? = null,
        flowType: ClickActionFlow = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
    ) {
        if (action == null || activity == null || activity.isFinishing) return
        ActionItemResolver.resolve(action, activity, flowType = flowType)
    }
}
