package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import com.zomato.android.zcommons.clickAction.ClickActionFlow
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ClickActionHandler

/** Resolves a click action through the app's configuration, which finds the handler for its type. */
object ActionResolverUtils {

    /**
     * [cityName] is the city the action runs in, [handler] hears its result, [requestCode] marks the
     * caller; [extra] is read by no handler.
     */
    @JvmStatic
    fun resolveAction(
        cityName: String?,
        actionItemData: ActionItemData?,
        extra: Any?,
        handler: ClickActionHandler?,
        context: Context,
        flowType: ClickActionFlow,
        requestCode: Int
    ): Boolean = ZCommonsInit.communicator.handleActionItemClick(
        actionItemData, context as? Activity, handler, null, context, flowType
    )

    /** The same resolution, with [newItemCallback] hearing the result. */
    @JvmStatic
    fun resolveActionItem(
        cityName: String?,
        clickAction: ActionItemData?,
        newItemCallback: ClickActionHandler?,
        context: Context,
        flowType: ClickActionFlow,
    ): Boolean = resolveAction(cityName, clickAction, null, newItemCallback, context, flowType, 0)
}
