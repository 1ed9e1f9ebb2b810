/*
 * Posts a task to MenuCartActivity for a pending global state, at most once per state.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.utils.GlobalStateHandler

class LongEventHandler(private val fragment: BaseCartFragment) : (Long?) -> Unit {
    override fun invoke(l: Long?) {
        (fragment.hostActivity as? MenuCartActivity)?.takeIf {
            // Requires an active GlobalStateHandler with a pending, unhandled state, and a
            // MenuCartActivity host.
            GlobalStateHandler.isActive && GlobalStateHandler.pendingState != null && !GlobalStateHandler.isStateHandled
        }?.let {
            it.handler.postDelayed(MenuCartActivityTask(it, 1), 200L)
            // Marking the state handled at once stops later events from posting a second task.
            GlobalStateHandler.isStateHandled = true
        }
    }
}
