package com.library.zomato.ordering.utils

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs a click action of a gift card or wallet screen. */
object ClickActionHandler {
    @JvmStatic
    fun handleClickAction(action: ActionItemData?, activity: Activity?) {
        OrderingClickActionHandler.handleClickAction(action, activity)
    }
}
