package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Data with a click action and the actions that follow it. */
interface ClickActionsHolder {
    val clickAction: ActionItemData?
    val secondaryClickActions: List<ActionItemData?>?
}
