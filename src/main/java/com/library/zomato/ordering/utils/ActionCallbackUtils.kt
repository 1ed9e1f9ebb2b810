package com.library.zomato.ordering.utils

import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.refreshAction.RefreshActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.SearchRefreshData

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

    /** Asks the app to reload the results of the search page, as a refresh of that page. */
    @JvmStatic
    fun refreshSearch() {
        handleRefreshAction(ActionItemData("refresh_pages", SearchRefreshData()), null)
    }
}
