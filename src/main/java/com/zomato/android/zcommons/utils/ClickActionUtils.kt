package com.zomato.android.zcommons.utils

import android.app.Activity
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickActionFlow
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Click actions of the commons screens. */
object ClickActionUtils {

    /**
     * [handler] resolves [actionItemData] from [activity] in [flowType]; [extra1] and [extra2]
     * (a click handler and a callback the caller may pass) are read by no handler here.
     */
    @JvmStatic
    fun resolveAction(
        handler: BaseCommonsClickActionHandler?,
        actionItemData: ActionItemData?,
        activity: Activity?,
        extra1: Any?,
        extra2: Any?,
        flowType: ClickActionFlow
    ): Boolean = handler?.handleClickAction(actionItemData, activity, flowType = flowType) ?: false
}
