package com.zomato.chatsdk.utils.helpers

import android.app.Activity
import android.content.Context
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs a chat screen's button action through the app's action handlers. */
object ChatActionHelper {
    @JvmStatic
    fun handleAction(context: Context, action: ActionItemData?, activity: Activity?): Boolean =
        ZCommonsInit.communicator.handleActionItemClick(action, activity, context = context)
}
