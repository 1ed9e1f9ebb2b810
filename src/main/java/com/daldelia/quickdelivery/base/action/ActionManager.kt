package com.daldelia.quickdelivery.base.action

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.library.zomato.ordering.crystalrevolution.util.performAction
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the quick-delivery pages' click actions through the app's action resolver, from the activity the context belongs to. */
object ActionManager {

    @JvmStatic
    fun handleAction(context: Context, action: ActionItemData?) {
        val activity = findActivity(context) ?: return
        performAction(action, activity)
    }

    @JvmStatic
    fun handleActions(context: Context, actions: List<ActionItemData>?) {
        actions?.forEach { handleAction(context, it) }
    }

    private fun findActivity(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
