package com.library.zomato.ordering.utils

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs a blocker's action on the screen showing it. */
object OrderingActionHandler {
    @JvmStatic
    fun handleAction(action: ActionItemData?, activity: Activity?) {
        OrderingClickActionHandler.handleClickAction(action, activity)
    }
}
