package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An item whose click runs an action. */
interface ClickActionHandler {
    fun getClickAction(): ActionItemData?
}
