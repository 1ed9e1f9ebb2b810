package com.zomato.ui.atomiclib.data.action

/** Runs the action of a clicked item. */
interface ActionHandler {
    fun handleClickAction(actionItemData: ActionItemData)
}
