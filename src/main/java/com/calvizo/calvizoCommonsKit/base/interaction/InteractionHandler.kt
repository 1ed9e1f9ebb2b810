package com.calvizo.calvizoCommonsKit.base.interaction

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the click actions of a quick-delivery screen's views. */
interface InteractionHandler {
    fun handleClickActionEvent(actionItemData: ActionItemData)
}
