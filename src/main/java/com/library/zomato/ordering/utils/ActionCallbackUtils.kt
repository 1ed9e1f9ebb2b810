package com.library.zomato.ordering.utils

import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.events.EventBus
import com.zomato.android.zcommons.refreshAction.RefreshActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Runs the actions that come back from an API call or a sheet's button, outside any one screen:
 * a "refresh_pages" action goes to [callback] (the page that asked), any other action to the app's
 * resolver, on the screen in front.
 */
object ActionCallbackUtils {

    @JvmStatic
    fun handleAction(action: ActionItemData, callback: RefreshActionHandler?) {
        if (action.actionType == "refresh_pages") {
            handleRefreshAction(action, callback)
        } else {
            ZCommonsInit.communicator.resolveActionItem(action, null, ZCommonsInit.application)
        }
    }

    @JvmStatic
    fun handleRefreshAction(action: ActionItemData, refreshActionHandler: RefreshActionHandler?) =
        ZCommonsInit.communicator.handleRefreshPages(action, refreshActionHandler)

    /** Asks the ordering screens (search among them) to refresh their data. */
    @JvmStatic
    fun refreshSearch() {
        EventBus.post(CommonsEvent(OrderingEvents.refreshEvent, "search"))
    }
}
