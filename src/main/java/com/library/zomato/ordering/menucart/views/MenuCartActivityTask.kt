package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.utils.GlobalStateHandler

/**
 * Tasks posted on the menu and cart screen's handler. Task 1 replays the activity result that
 * arrived before the screen had a view model (parked in [GlobalStateHandler]), once.
 */
class MenuCartActivityTask(val activity: MenuCartActivity, val taskId: Int) : Runnable {
    override fun run() {
        if (taskId != 1) return
        val result = GlobalStateHandler.pendingActivityResult ?: return
        GlobalStateHandler.pendingActivityResult = null
        GlobalStateHandler.isReloadPending = false
        activity.viewModel?.onActivityResult(result)
    }
}
