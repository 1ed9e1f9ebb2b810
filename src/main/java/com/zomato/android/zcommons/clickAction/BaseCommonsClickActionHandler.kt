package com.zomato.android.zcommons.clickAction

import android.app.Activity
import android.content.Context
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ClickActionHandler

/**
 * Resolves the click actions of a commons-kit tag (registered through CommonsConfig). By default
 * it hands the action to the app's configuration (ZCommonsInit.communicator), which finds the
 * handler for the action's type.
 */
interface BaseCommonsClickActionHandler {

    fun handleClickAction(
        actionItemData: ActionItemData?,
        activity: Activity?,
        clickActionHandler: ClickActionHandler? = null,
        callback: Function3<*, *, *, *>? = null,
        context: Context? = null,
        flowType: ClickActionFlow = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
    ): Boolean = ZCommonsInit.communicator.handleActionItemClick(
        actionItemData, activity, clickActionHandler, callback, context, flowType
    )

    fun performAction(
        actionItemData: ActionItemData?,
        activity: Activity?,
        flowType: ClickActionFlow = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
    ): Boolean = handleClickAction(actionItemData, activity, flowType = flowType)

    companion object {
        /**
         * The static form the shared dispatchers call: [handler] resolves [actionItemData]. The set bits
         * of [defaults] (1 shl argument index) mark the arguments left at their defaults; the last three
         * arguments are passed as null and read by no handler.
         */
        @JvmStatic
        fun handleClickAction(
            handler: BaseCommonsClickActionHandler,
            actionItemData: ActionItemData?,
            activity: Activity?,
            clickActionHandler: ClickActionHandler?,
            callback: Function3<*, *, *, *>?,
            context: Context?,
            flowType: ClickActionFlow?,
            extra1: Any?,
            extra2: Any?,
            extra3: Any?,
            defaults: Int
        ): Boolean = handler.handleClickAction(
            actionItemData,
            activity,
            clickActionHandler,
            callback,
            context,
            flowType.takeIf { defaults and 32 == 0 } ?: FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
        )
    }
}
